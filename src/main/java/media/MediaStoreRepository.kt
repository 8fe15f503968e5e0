/*
 * Holds the application Context and hands its ContentResolver to the continuation and coroutine
 * classes, each of which takes the repository back as a parameter. Listing uses
 * ListMediaFilesCoroutine from Q on and ListDirFilesCoroutine below Q, both on the given
 * dispatcher. Scanning wraps the media scanner's callback in a suspend call. Adding goes through
 * AddContentUriContinuation, which switches to Dispatchers.IO only for its MediaStore insert and
 * lookup.
 */
package media

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class MediaStoreRepository(
    private val appContext: Context,
) {
    enum class StorageVolume {
        INTERNAL,
        SHARED_PRIMARY
    }

    fun getContentResolver(): ContentResolver {
        return appContext.contentResolver
    }

    suspend fun listFilesByRelativeDirPath(relativeDirPath: String, ioDispatcher: CoroutineContext): List<MediaPath>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(ioDispatcher) {
                ListMediaFilesCoroutine(relativeDirPath, this@MediaStoreRepository)()
            }
        } else {
            withContext(ioDispatcher) {
                ListDirFilesCoroutine(relativeDirPath)()
            }
        }
    }

    /**
     * Suspends until the scanner's callback fires and resumes with the Uri it reports; cancelling
     * the coroutine does not stop the scan itself.
     */
    suspend fun scanFile(path: String, mimeType: String) = suspendCancellableCoroutine<Uri?> {
        MediaScannerConnection.scanFile(appContext, arrayOf(path), arrayOf(mimeType)) { _, uri ->
            it.resume(uri)
        }
    }

    /**
     * Runs on the caller's thread with no dispatcher switch.
     */
    fun isFileExist(mediaPath: MediaPath) = IsFileExistCoroutine(mediaPath, this)()

    suspend fun addContentUri(mediaPath: MediaPath, uri: Uri) =
        AddContentUriContinuation(this, mediaPath, uri).invokeSuspend()

    /**
     * Also runs on the caller's thread, and passes the Any result through unchanged: an Int count
     * from Q on, a Boolean below.
     */
    fun deleteFile(mediaPath: MediaPath) = DeleteFileContinuation(mediaPath, this).invokeSuspend()
}
