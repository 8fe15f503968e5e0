/*
 * Checks that a refresh task's step number picks which list it reloads: 0 reloads images, 1
 * videos, 2 saved copies, and 3 none of them.
 */
package app.ui

import io.weltenia.whatsappstatussaver.DeviceTest
import io.weltenia.whatsappstatussaver.Samples
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RefreshStatusesTaskTest : DeviceTest() {
    @Test
    fun stepsZeroToTwoFetchImagesVideosAndSavedOthersNothing() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Samples.image("a.jpg")
        Samples.video("b.mp4")
        // A first model saves a copy, so the saved list has something to find, while the model
        // under test starts with three empty lists.
        MediaViewModel(app, Samples.treeUri).apply { fetchImageStatuses(); saveStatus(imageStatuses.single()) }
        val model = MediaViewModel(app, Samples.treeUri)
        val sizes = { listOf(model.imageStatuses.size, model.videoStatuses.size, model.savedStatuses.size) }
        RefreshStatusesTask(3, model)(this)
        assertEquals(listOf(0, 0, 0), sizes())
        RefreshStatusesTask(0, model)(this)
        assertEquals(listOf(1, 0, 0), sizes())
        RefreshStatusesTask(1, model)(this)
        assertEquals(listOf(1, 1, 0), sizes())
        RefreshStatusesTask(2, model)(this)
        assertEquals(listOf(1, 1, 1), sizes())
    }
}
