/*
 * Lists the image and video entries MediaStore holds on primary shared storage for one folder,
 * newest added first. It matches rows whose relative path is the video or image directory followed
 * by relativeDirPath. Each cursor row becomes a MediaPath built from the path after the type's
 * directory name, the display name, the matching MediaType and a content URI made from the row id.
 * It returns null if the query gives no cursor, otherwise a list that may be empty.
 */
package media

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.RELATIVE_PATH
import java.io.File
import util.AppLogger

class ListMediaFilesCoroutine(
    private val relativeDirPath: String,
    private val repository: MediaStoreRepository,
) {
    operator fun invoke(): MutableList<MediaPath>? {
        val volume = MediaStoreRepository.StorageVolume.SHARED_PRIMARY
        // The volume is fixed to shared primary. On Q and later this uses the external primary
        // volume URI; before Q it uses the general external volume.
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (volume) {
                MediaStoreRepository.StorageVolume.INTERNAL -> MediaStore.Files.getContentUri(MediaStore.VOLUME_INTERNAL)
                MediaStoreRepository.StorageVolume.SHARED_PRIMARY -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            }
        } else {
            when (volume) {
                MediaStoreRepository.StorageVolume.INTERNAL -> MediaStore.Files.getContentUri(MediaStore.VOLUME_INTERNAL)
                MediaStoreRepository.StorageVolume.SHARED_PRIMARY -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }
        }
        val projection = arrayOf(
            DISPLAY_NAME,
            MEDIA_TYPE,
            DATE_ADDED,
            RELATIVE_PATH,
            DISPLAY_NAME,
            _ID
        )
        // The four placeholders are filled in order from selectionArgs: first the two media types,
        // then the two directory paths.
        val selection = "$MEDIA_TYPE in (?, ?) and $RELATIVE_PATH in (?, ?)"
        // DATE_ADDED descending puts the most recently added entries first.
        val sortOrder = "$DATE_ADDED desc"

        // MediaStore's MEDIA_TYPE values for image and video, then the two directories. Each path
        // needs the trailing separator to equal RELATIVE_PATH, e.g. relativeDirPath "foo" gives
        // "<directoryName>/foo/".
        val selectionArgs = arrayOf(
            MEDIA_TYPE_IMAGE.toString(),
            MEDIA_TYPE_VIDEO.toString(),
            "${MediaType.VIDEO.directoryName()}${File.separator}${relativeDirPath}${File.separator}",
            "${MediaType.IMAGE.directoryName()}${File.separator}${relativeDirPath}${File.separator}"
        )
        repository
            .getContentResolver()
            .query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )
        ?.use { cursor ->
            val list = mutableListOf<MediaPath>()
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is absent from the cursor. Only four of
                // the projected columns are read.
                val nameColumn = cursor.getColumnIndexOrThrow(DISPLAY_NAME)
                val mediaTypeColumn = cursor.getColumnIndexOrThrow(MEDIA_TYPE)
                val directoryColumn = cursor.getColumnIndexOrThrow(RELATIVE_PATH)
                val idColumn = cursor.getColumnIndexOrThrow(_ID)

                // Get values of columns for a given media file.
                val id = cursor.getLong(idColumn)
                val relPath = cursor.getString(directoryColumn)
                val name = cursor.getString(nameColumn)
                val mediaTypeValue = cursor.getInt(mediaTypeColumn)
                // Maps MediaStore's integer type to a MediaType by its value. A row with an
                // unmatched type aborts the whole listing with IllegalArgumentException.
                val mediaType = MediaType.values().firstOrNull { it.value == mediaTypeValue }
                    ?: throw IllegalArgumentException("Unknown MediaStoreType value")
                // Keeps the text after the type's directory name; for example,
                // "<directoryName>/foo/" becomes "/foo/". If the name is not found, substringAfter
                // returns the whole path.
                val absPath = relPath.substringAfter(mediaType.directoryName())

                // This local contentUri shadows the collection URI. Appending the row id gives the
                // URI of that single item.
                val contentUri = ContentUris.withAppendedId(contentUri, id)
                val file = MediaPath(absPath, name, mediaType, contentUri)

                // Stores column values and the contentUri in a local object
                // that represents the media file.

                AppLogger.log("list files", file)
                AppLogger.log("list files abs path", file.getAbsolutePath())
                list.add(
                    file
                )
            }
            // This returns from invoke inside use, so the cursor is closed before the list is
            // handed back.
            return list
        }
        // This line is reached only when query returned null.
        return null
    }
}
