/*
 * Orders MediaPaths by their files' last-modified times, newest first, because p1 is compared
 * against p0.
 */
package media

import java.io.File

class ModifiedTimeComparator : Comparator<MediaPath> {
    override fun compare(p0: MediaPath, p1: MediaPath): Int {
        val f1 = File(p1.getAbsolutePath())
        val f2 = File(p0.getAbsolutePath())
        return f1.lastModified().compareTo(f2.lastModified())
    }

}
