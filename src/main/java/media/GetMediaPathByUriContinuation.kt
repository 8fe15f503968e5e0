/*
 * Reads a single MediaStore row by its Uri and rebuilds a MediaPath from its RELATIVE_PATH,
 * DISPLAY_NAME and _ID. It returns null when the query yields no cursor or the cursor has no rows.
 * The Images column constants are the shared MediaColumns names, so the same projection works for
 * the audio and video rows.
 */
package media

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

class GetMediaPathByUriContinuation(
    private val repository: MediaStoreRepository,
    private val contentUri: Uri,
    private val fileType: MediaType,
) {
    fun invokeSuspend(): MediaPath? {
        val contentResolver = repository.getContentResolver()
        val projection = arrayOf(
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media._ID,
        )
        // use closes the cursor on both the found and empty paths.
        return contentResolver.query(contentUri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val relativePath: String =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH))
                val filename: String =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val mediaId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                // contentUri is the row's own Uri, so the id goes on its collection Uri.
                val mediaUri: Uri = ContentUris.withAppendedId(ContentUris.removeId(contentUri), mediaId)
                // substringAfter drops everything up to the type's directory name, so
                // "Pictures/trip/" becomes "/trip/"; if the name is absent the whole string is
                // kept.
                MediaPath(
                    relativePath.substringAfter(fileType.directoryName()),
                    filename,
                    fileType,
                    mediaUri
                )
            } else {
                null
            }
        }
    }
}
