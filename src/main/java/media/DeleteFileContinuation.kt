/*
 * Deletes the file a MediaPath names. From Q it removes rows of the MediaStore Files collection
 * whose relative directory and display name both match and returns the deleted row count as an
 * Int. Below Q it deletes the file on disk and returns a Boolean, which is why the result is typed
 * Any. MediaStoreRepository.deleteFile calls this directly on the caller's thread.
 */
package media

import android.os.Build
import android.provider.MediaStore
import util.AppLogger
import java.io.File

class DeleteFileContinuation(
    private val mediaPath: MediaPath,
    private val repository: MediaStoreRepository,
) {

    fun invokeSuspend(): Any {
        AppLogger.log("deleteFile", mediaPath.getAbsolutePath())
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The two placeholders are bound in order, so relativePath "trip", filename "a.jpg",
            // type IMAGE matches RELATIVE_PATH "Pictures/trip/" and DISPLAY_NAME "a.jpg".
            val selection = "${MediaStore.Files.FileColumns.RELATIVE_PATH} = ? and ${MediaStore.Files.FileColumns.DISPLAY_NAME} = ?"
            val selectionArgs = arrayOf(mediaPath.getDirectoryPath(), mediaPath.filename)
            AppLogger.log("deleteFile", mediaPath)
            repository.getContentResolver().delete(
                MediaStore.Files.getContentUri(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The when subject is the fixed constant SHARED_PRIMARY, so this path
                        // always queries VOLUME_EXTERNAL_PRIMARY.
                        when (MediaStoreRepository.StorageVolume.SHARED_PRIMARY) {
                            MediaStoreRepository.StorageVolume.INTERNAL -> {
                                MediaStore.VOLUME_INTERNAL
                            }

                            MediaStoreRepository.StorageVolume.SHARED_PRIMARY -> {
                                MediaStore.VOLUME_EXTERNAL_PRIMARY
                            }
                        }
                    } else {
                        when (MediaStoreRepository.StorageVolume.SHARED_PRIMARY) {
                            MediaStoreRepository.StorageVolume.INTERNAL -> {
                                MediaStore.VOLUME_INTERNAL
                            }

                            MediaStoreRepository.StorageVolume.SHARED_PRIMARY -> {
                                MediaStore.VOLUME_EXTERNAL
                            }
                        }
                    }
                ),
                selection,
                selectionArgs,
            )
        } else {
            // File.delete reports failure by returning false rather than throwing.
            File(mediaPath.getAbsolutePath()).delete()
        }
    }
}
