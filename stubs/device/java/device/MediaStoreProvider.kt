// Device stand-in for the media store (authority "media"): real files under the emulated external
// storage, their rows kept in memory. It answers the selections of the form
// "<column> = ? and <column> in (?, ?)" and the sort order "<column> desc" that the app uses.
package device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Files.FileColumns
import java.io.File

class MediaStoreProvider : ContentProvider() {
    private val rows = mutableListOf<MutableMap<String, Any?>>()
    private var nextId = 1L

    override fun onCreate() = true

    private fun fileOf(row: Map<String, Any?>) =
        File(Environment.getExternalStorageDirectory(), "${row[FileColumns.RELATIVE_PATH]}${row[FileColumns.DISPLAY_NAME]}")

    /**
     * The rows that a uri names: one row for an item uri, else the collection's rows that the
     * selection matches.
     */
    private fun select(uri: Uri, selection: String?, selectionArgs: Array<String>?): List<MutableMap<String, Any?>> {
        uri.lastPathSegment?.toLongOrNull()?.let { id -> return rows.filter { it[FileColumns._ID] == id } }
        val args = selectionArgs.orEmpty().iterator()
        val clauses = selection?.split(" and ").orEmpty().map { clause ->
            val column = clause.trim().substringBefore(" ")
            val values = List(clause.count { it == '?' }) { args.next() }
            column to values
        }
        return rows.filter { row -> clauses.all { (column, values) -> row[column].toString() in values } }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // With no projection this stub returns only the id, name and path columns, where the real
        // media store returns all columns.
        val columns = projection ?: arrayOf(FileColumns._ID, FileColumns.DISPLAY_NAME, FileColumns.RELATIVE_PATH)
        var found = select(uri, selection, selectionArgs)
        if (sortOrder != null) {
            val column = sortOrder.substringBefore(" ")
            found = found.sortedBy { (it[column] as Long) }
            if (sortOrder.endsWith(" desc")) found = found.reversed()
        }
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val mediaType = when (uri.pathSegments[1]) {
            "images" -> FileColumns.MEDIA_TYPE_IMAGE
            "video" -> FileColumns.MEDIA_TYPE_VIDEO
            "audio" -> FileColumns.MEDIA_TYPE_AUDIO
            else -> FileColumns.MEDIA_TYPE_NONE
        }
        val row = mutableMapOf<String, Any?>(
            FileColumns._ID to nextId++,
            FileColumns.MEDIA_TYPE to mediaType,
            FileColumns.DATE_ADDED to System.currentTimeMillis() / 1000,
        )
        values?.keySet()?.forEach { row[it] = values.get(it) }
        rows += row
        return ContentUris.withAppendedId(uri, row[FileColumns._ID] as Long)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val found = select(uri, selection, selectionArgs)
        found.forEach { fileOf(it).delete() }
        rows.removeAll(found)
        return found.size
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(select(uri, null, null).single())
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * This stub gives no MIME type, where the real media store returns the item's type.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Updates change nothing here and report 0 rows, unlike the real media store, which updates
     * the matched rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
