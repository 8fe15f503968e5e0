/*
 * Gathers status media for a Compose UI and saves or deletes copies of it through a media-store
 * repository. Image and video lists come from the user-granted document tree when treeUri is set,
 * or else from a fixed folder under external storage that is read as plain files. Each candidate's
 * size is read and kept in a StatusItem as a width/height ratio, and items whose size cannot be
 * read are dropped. Every fetch replaces a whole state list with work done on the IO dispatcher,
 * and saving or deleting refreshes the saved list afterwards.
 */
package app.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaPath
import media.MediaStoreRepository
import media.MediaType
import util.AppLogger
import java.io.File
import java.net.URISyntaxException
import java.net.URLEncoder

class MediaViewModel(val applicationContext: Context, var treeUri: Uri?) {
    private val rootDirLazy =
        lazy { Environment.getExternalStorageDirectory().path.also { AppLogger.log("rootDir", it) } }

    private fun getStatusFolder(): String? {
        val rootDir by rootDirLazy
        // Yields null when the joined path is not an existing directory, which callers turn into
        // an empty list.
        return File(rootDir, getStatusFolderPath()).path.takeIf { File(it).isDirectory }
            .also { AppLogger.log("status folder", it) }
    }

    private fun listTreeStatuses(mediaType: MediaType): List<StatusItem> {
        val tree = treeUri ?: return emptyList()
        // Returns an empty list when the tree cannot be opened or listed, and skips entries that
        // have no name.
        return DocumentFile.fromTreeUri(applicationContext, tree)?.listFiles()?.mapNotNull { file ->
            AppLogger.log("list tree status files, type: ${file.type}, name: ${file.name}", file)
            val name = file.name ?: return@mapNotNull null
            // Files whose MIME type does not match are accepted by extension instead
            if (file.type != mediaType.mimeType()) {
                // Takes the text after the last dot and compares it case-sensitively, so
                // "clip.MP4" gives "MP4" and is dropped. A name with no dot yields the whole name,
                // which matches nothing.
                val extensionType = when (name.split(".").lastOrNull()) {
                    "jpg", "jpeg" -> MediaType.IMAGE
                    "mp4" -> MediaType.VIDEO
                    "mp3" -> MediaType.AUDIO
                    else -> null
                }
                if (extensionType != mediaType) return@mapNotNull null
            }
            val uri = file.uri
            try {
                // A failed size read drops only this file, not the whole list. The ratio is width
                // over height, so 1080x1920 gives 0.5625.
                readMediaSize(applicationContext, uri, mediaType)
            } catch (e: Exception) {
                null
            }?.let { StatusItem(mediaType, uri, it.width.toFloat() / it.height) }
        } ?: emptyList()
    }

    val mediaClientLazy = lazy {
        MediaStoreRepository(applicationContext)
    }

    /**
     * Only on Android 11 and later does this build a picker start URI. It takes the primary
     * volume's initial tree URI, swaps "/root/" for "/document/", then appends an encoded colon
     * and the URL-encoded status path, in which slashes become %2F. Earlier versions give null.
     */
    val initialTreeUriLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val originalDir = getStatusFolderPath()
            val storageManager =
                applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val targetFolder = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            var uri = targetFolder.getParcelableExtra<Parcelable>(DocumentsContract.EXTRA_INITIAL_URI) as Uri
            val scheme = uri.toString().replace("/root/", "/document/")
            uri = Uri.parse(scheme + "%3A" + URLEncoder.encode(originalDir, "utf8"))
            AppLogger.log("initial tree uri", uri)
            uri
        } else {
            null
        }
    }

    /**
     * The path is relative to the external storage root and is shared by getStatusFolder and
     * initialTreeUriLazy.
     */
    private fun getStatusFolderPath() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The media path on Android 11 and later
        "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    } else {
        // The media path on Android 10 and earlier
        "WhatsApp/Media/.Statuses"
    }

    // The one place where a status gets its MediaPath
    fun buildMediaPath(statusItem: StatusItem): MediaPath {
        val packageName = applicationContext.packageName
        // Content URIs use the resolver's display name, and file URIs use the file's own name. Any
        // other scheme, or a content query with no row, throws URISyntaxException.
        val filename = when (statusItem.uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                applicationContext.contentResolver.query(statusItem.uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    else null
                } ?: throw URISyntaxException(statusItem.uri.toString(), "getFileNameFromContentUri error")
            }
            ContentResolver.SCHEME_FILE -> statusItem.uri.toFile().name
            else -> throw URISyntaxException(statusItem.uri.toString(), "Not valid uri")
        }
        // saveStatus and deleteStatus both build their path here, so the saved copy is addressed
        // by the package name plus the source file name.
        return MediaPath(packageName, filename, statusItem.type, statusItem.uri)
    }

    private suspend fun loadSavedStatuses(): List<StatusItem> {
        // Lists files under the relative directory named after the package, and a null result
        // becomes an empty list. Sizes are read the same way as in the tree listing.
        return getMediaClient().listFilesByRelativeDirPath(applicationContext.packageName, Dispatchers.IO).orEmpty().mapNotNull {
            AppLogger.log("mediaPath", it)
            AppLogger.log("mediaPath abspath", it.getAbsolutePath())
            try {
                readMediaSize(applicationContext, it.contentUri, it.fileType)
            } catch (e: Exception) {
                null
            }?.let { size ->
                StatusItem(it.fileType, it.contentUri, size.width.toFloat() / size.height)
            }
        }.toList()
    }

    /**
     * The repository is created on the first call.
     */
    fun getMediaClient() = mediaClientLazy.value

    var imageStatuses by mutableStateOf(emptyList<StatusItem>())

    suspend fun fetchImageStatuses() {
        imageStatuses = withContext(Dispatchers.IO) {
            // In file mode any of these suffixes is accepted, checked case-sensitively. The tree
            // fallback accepts only jpg and jpeg by extension.
            if (treeUri != null)
                listTreeStatuses(MediaType.IMAGE).also { AppLogger.log("list tree statuses", it) }
            else
                getStatusFolder()?.let { File(it).listFiles() }.orEmpty().filter {
                    listOf(".jpg", ".jpeg", ".gif", ".png", ".webp").any { ext ->
                        it.name.endsWith(ext)
                    }
                }.mapNotNull {
                    val uri = Uri.fromFile(it)
                    try {
                        readImageSize(applicationContext.contentResolver, uri)
                    } catch (e: Exception) {
                        null
                    }?.let { size ->
                        StatusItem(MediaType.IMAGE, uri, size.width.toFloat() / size.height)
                    }
                }
        }
    }

    var videoStatuses by mutableStateOf(emptyList<StatusItem>())

    suspend fun fetchVideoStatuses() {
        videoStatuses = withContext(Dispatchers.IO) {
            // In file mode only names ending in ".mp4" are kept.
            if (treeUri != null)
                listTreeStatuses(MediaType.VIDEO)
            else
                getStatusFolder()?.let { File(it).listFiles() }
                    .orEmpty()
                    .filter { it.name.endsWith(".mp4") }
                    .mapNotNull {
                        val uri = Uri.fromFile(it)
                        try {
                            readVideoSize(applicationContext, uri)
                        } catch (e: Exception) {
                            null
                        }?.let { size ->
                            StatusItem(MediaType.VIDEO, uri, size.width.toFloat() / size.height)
                        }
                    }
        }

    }

    var savedStatuses by mutableStateOf(emptyList<StatusItem>())

    suspend fun fetchSavedStatuses() {
        savedStatuses = withContext(Dispatchers.IO) { loadSavedStatuses() }
    }

    /**
     * Returns false when a file already exists at the path. In that case it only rescans that file
     * and leaves savedStatuses unchanged. Otherwise it hands the path and source URI to the
     * repository, reloads the saved list and returns true.
     */
    suspend fun saveStatus(statusItem: StatusItem): Boolean {
        val mediaPath = buildMediaPath(statusItem)
        val mediaClient = getMediaClient()
        return if (withContext(Dispatchers.IO) { mediaClient.isFileExist(mediaPath) }) {
            AppLogger.log("file exist", mediaPath)
            AppLogger.log("file exist abspath", mediaPath.getAbsolutePath())
            // Unlike the existence check, this call runs on the caller's dispatcher.
            mediaClient.scanFile(mediaPath.getAbsolutePath(), mediaPath.fileType.mimeType())
            false
        } else {
            AppLogger.log("saveStatus", mediaPath)
            withContext(Dispatchers.IO) { mediaClient.addContentUri(mediaPath, statusItem.uri) }
            fetchSavedStatuses()
            true
        }
    }

    /**
     * Builds the same MediaPath that saveStatus would use, deletes it on IO, then reloads
     * savedStatuses.
     */
    suspend fun deleteStatus(item: StatusItem) {
        val mediaPath = buildMediaPath(item)
        val mediaClient = getMediaClient()
        withContext(Dispatchers.IO) { mediaClient.deleteFile(mediaPath) }
        fetchSavedStatuses()
    }
}
