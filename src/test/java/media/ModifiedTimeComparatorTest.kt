/*
 * Checks that the comparator puts the newest file first: times of 1000, 3000 and 2000 ms on 0.jpg,
 * 1.jpg and 2.jpg sort to 1, 2, 0.
 */
package media

import android.net.Uri
import io.weltenia.whatsappstatussaver.DeviceTest
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class ModifiedTimeComparatorTest : DeviceTest() {
    @Test
    fun sortsNewestFirst() {
        val paths = listOf(1000L, 3000L, 2000L).mapIndexed { i, time ->
            MediaPath("app", "$i.jpg", MediaType.IMAGE, Uri.EMPTY).also {
                File(it.getAbsolutePath()).apply { parentFile!!.mkdirs(); writeText("x"); setLastModified(time) }
            }
        }
        assertEquals(listOf("1.jpg", "2.jpg", "0.jpg"), paths.sortedWith(ModifiedTimeComparator()).map { it.filename })
    }
}
