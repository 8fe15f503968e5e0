/*
 * Copies media from a content Uri into shared storage at the place a MediaPath describes, then has
 * the media scanner index the result. Below Android Q it copies file to file and scans the
 * absolute path. From Q on it inserts a MediaStore row through CreateMediaUriContinuation, streams
 * the bytes into that row, and then reads the stored path back through
 * GetMediaPathByUriContinuation so the scan uses the path the provider actually recorded.
 */
package media

import android.net.Uri
import android.os.Build
import androidx.core.net.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppLogger
import java.io.File

class AddContentUriContinuation(
    private val repository: MediaStoreRepository,
    private val mediaPath: MediaPath,
    private val contentUri: Uri,
) {

    suspend fun invokeSuspend() {
        // Before Q, toFile requires a file-scheme Uri and throws otherwise, so a content-scheme
        // source fails here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val sourceFile = contentUri.toFile()
            val targetFile = File(mediaPath.getAbsolutePath())
            targetFile.parentFile?.mkdirs()
            // copyTo without overwrite throws when the target already exists, so a second save of
            // the same MediaPath fails before scanning.
            sourceFile.copyTo(targetFile)
            repository.scanFile(mediaPath.getAbsolutePath(), mediaPath.fileType.mimeType())
            return
        }

        // A null Uri from insert means no row was created, so nothing is written or scanned.
        val uri = withContext(Dispatchers.IO) {
            CreateMediaUriContinuation(repository, mediaPath).invokeSuspend()
        } ?: return

        AppLogger.log("createMediaUri", uri)

        // Deletes the inserted row and returns early when either stream cannot be opened.
        val size = repository.getContentResolver().openOutputStream(uri, "w")?.use { outputStream ->
            // Copies the data through a buffer, one chunk at a time
            repository.getContentResolver().openInputStream(contentUri)?.use { it.copyTo(outputStream) }
        } ?: run {
            // Removing the freshly inserted row keeps an empty entry from staying in the
            // MediaStore.
            repository.getContentResolver().delete(uri, null, null)
            return
        }

        // This query reads the stored row, not mediaPath, so the scanned path follows whatever
        // RELATIVE_PATH and DISPLAY_NAME the row holds.
        val saveFilePath = withContext(Dispatchers.IO) {
            GetMediaPathByUriContinuation(repository, uri, mediaPath.fileType).invokeSuspend()
        }?.getAbsolutePath()
        if (saveFilePath != null) {
            AppLogger.log("saveFilePath", saveFilePath)
            repository.scanFile(saveFilePath, mediaPath.fileType.mimeType())
        }
    }
}
