/*
 * Lists media in a folder by scanning the file system directly. Images come from
 * Pictures/<relativeDirPath> and videos from Movies/<relativeDirPath>. Each file is wrapped as a
 * MediaPath with a file URI, and the combined list is sorted newest-modified first.
 */
package media

import android.net.Uri
import android.os.Environment
import util.AppLogger
import util.FileUtils

class ListDirFilesCoroutine(
    private val relativeDirPath: String,
) {
    operator fun invoke(): List<MediaPath> {
        val storageRootPath = Environment.getExternalStorageDirectory().path
        val list = ArrayList<MediaPath>()
        val imagesPath = FileUtils.joinPath(
            storageRootPath,
            arrayOf(Environment.DIRECTORY_PICTURES, relativeDirPath)
        )
        AppLogger.log("images path", imagesPath)
        // A missing folder is skipped, so the result can be empty instead of failing.
        if (FileUtils.isFileExist(imagesPath))
            // Only files with these image extensions are listed from the Pictures folder.
            for (file in FileUtils.listFiles(imagesPath, listOf(".jpg", ".jpeg", ".gif", ".png", ".webp"))) {
                list.add(
                    MediaPath(
                        relativeDirPath, file.name, MediaType.IMAGE,
                        Uri.fromFile(file)
                    )
                )
            }

        val videosPath = FileUtils.joinPath(
            storageRootPath,
            arrayOf(Environment.DIRECTORY_MOVIES, relativeDirPath)
        )
        AppLogger.log("video path", videosPath)
        if (FileUtils.isFileExist(videosPath)) {
            // Only .mp4 files are listed as videos.
            for (file in FileUtils.listFiles(videosPath, listOf(".mp4"))) {
                list.add(MediaPath(relativeDirPath, file.name, MediaType.VIDEO, Uri.fromFile(file)))
            }

        }
        // Sorting is skipped for zero or one entry. ModifiedTimeComparator reads each file's
        // modification time from disk.
        if (list.size > 1)
            list.sortWith(ModifiedTimeComparator())

        AppLogger.logList(list)
        return list
    }
}
