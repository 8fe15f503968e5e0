/*
 * Checks whether a media file exists. On Android Q and later it queries MediaStore for a row whose
 * relative path and display name both match the file. On older versions it checks the file's
 * absolute path on disk.
 */
package media

import android.os.Build
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.RELATIVE_PATH
import util.FileUtils

class IsFileExistCoroutine(
    private val file: MediaPath,
    private val repository: MediaStoreRepository,
) {
    operator fun invoke(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The directory path and the filename fill the two ? placeholders in order, so their
            // characters are passed as values and are not read as SQL.
            val selection = "${RELATIVE_PATH} = ? and $DISPLAY_NAME = ?"
            val selectionArgs = arrayOf(file.getDirectoryPath(), file.filename)
            // The volume is fixed to primary shared storage, so the Files URI of the external
            // primary volume is queried.
            val volume = MediaStoreRepository.StorageVolume.SHARED_PRIMARY
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
            // Only _ID is requested, because the check needs just whether a row exists. A null
            // cursor gives false.
            repository.getContentResolver().query(
                contentUri,
                arrayOf(_ID),
                selection,
                selectionArgs,
                null
            )?.use {
                // moveToFirst is true only if at least one row matched, so an empty cursor gives
                // false. use closes the cursor in every case.
                it.moveToFirst()
            }
                ?: false
        } else
            FileUtils.isFileExist(file.getAbsolutePath())
    }
}
