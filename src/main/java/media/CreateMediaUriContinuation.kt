/*
 * Inserts a new MediaStore row for a MediaPath and returns its Uri, or null when the resolver's
 * insert returns null. The target collection is chosen by media type and SDK level, and the row is
 * described only by relative directory and display name. AddContentUriContinuation calls this only
 * on Q and above and then writes the bytes into the returned Uri.
 */
package media

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import util.AppLogger

class CreateMediaUriContinuation(
    private val repository: MediaStoreRepository,
    private val mediaPath: MediaPath,
) {
    fun invokeSuspend(): Uri? {
        // RELATIVE_PATH comes from getDirectoryPath, so relativePath "trip" with IMAGE gives
        // "Pictures/trip/" and DISPLAY_NAME is the bare filename.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, mediaPath.getDirectoryPath())
            put(MediaStore.MediaColumns.DISPLAY_NAME, mediaPath.filename)
        }
        val contentUri = when (mediaPath.fileType) {
            MediaType.IMAGE -> {
                // VOLUME_EXTERNAL_PRIMARY and getContentUri(volume) exist only from Q; older
                // levels fall back to the fixed EXTERNAL_CONTENT_URI of the same collection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            }

            MediaType.AUDIO -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }

            MediaType.VIDEO -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
            }
        }
        // The chosen collection Uri is logged before the insert, so it shows up in the log even
        // when the insert returns null.
        AppLogger.trace(contentUri)
        return repository.getContentResolver().insert(
            contentUri,
            contentValues,
        )
    }
}
