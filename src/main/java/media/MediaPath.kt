/*
 * Describes a media file by type folder, subfolder and filename. getDirectoryPath builds the
 * MediaStore relative path, and getAbsolutePath prefixes it with the external storage root to form
 * the on-disk path.
 */
package media

import android.net.Uri
import android.os.Environment
import java.io.File

data class MediaPath(
    val relativePath: String,
    val filename: String?,
    val fileType: MediaType,
    val contentUri: Uri,
) {
    /**
     * Declared in the body, so it is computed on first use and is not part of equals, hashCode or
     * copy.
     */
    val basePath by lazy { Environment.getExternalStorageDirectory().path }

    init {
        relativePath.let {
            // The result is ignored; the prefix is not enforced.
            it.startsWith(fileType.directoryName())
        }
    }

    fun getAbsolutePath(): String {
        // With root "/storage/emulated/0", IMAGE, "trip" and "a.jpg" this gives
        // "/storage/emulated/0/Pictures/trip/a.jpg".
        return "${basePath}${File.separator}${getDirectoryPath()}${filename}"
    }

    fun getDirectoryPath(): String {
        return "${fileType.directoryName()}/${relativePath}${File.separator}"
    }
}
