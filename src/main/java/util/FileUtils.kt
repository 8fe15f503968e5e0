package util

import java.io.File

object FileUtils {
    fun isFileExist(path: String) = File(path).exists()

    fun joinPath(root: String, parts: Array<String>) = parts.fold(root) { path, part -> File(path, part).path }

    /**
     * The files in [dir] whose names end with one of [suffixes]; empty when [dir] can't be listed.
     */
    fun listFiles(dir: String, suffixes: List<String>): List<File> =
        File(dir).listFiles().orEmpty().filter { file -> suffixes.any { file.name.endsWith(it) } }
}
