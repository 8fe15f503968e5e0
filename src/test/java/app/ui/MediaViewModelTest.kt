/*
 * Runs the view model's fetch, save and delete paths on files written into the emulated statuses
 * folder. Most tests use a model given the statuses tree uri. Those that build one with a null
 * tree list the folder's files instead, and the two listings keep different names. Saved copies
 * land under Pictures or Movies in a folder named after the package. savedStatuses follows each
 * save and delete without a fetch.
 */
package app.ui

import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Environment
import device.Device
import io.weltenia.whatsappstatussaver.DeviceTest
import io.weltenia.whatsappstatussaver.Samples
import kotlinx.coroutines.runBlocking
import media.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata
import org.robolectric.shadows.util.DataSource
import java.io.File

class MediaViewModelTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val model = MediaViewModel(app, Samples.treeUri)
    private val root = Environment.getExternalStorageDirectory()

    /**
     * Keeps the part after the last slash of each uri's last segment. For a tree document that
     * segment is the whole document id, such as primary:…/a.jpg. For a file uri it is already the
     * name.
     */
    private fun names(items: List<StatusItem>) = items.map { it.uri.lastPathSegment!!.substringAfterLast("/") }

    @Test
    fun fetchesImagesAndVideosOfTheStatusesFolderByType() = runBlocking {
        Samples.image("a.jpg", 40, 80)
        Samples.video("b.mp4")
        model.fetchImageStatuses()
        model.fetchVideoStatuses()
        assertEquals(listOf("a.jpg"), names(model.imageStatuses))
        assertEquals(MediaType.IMAGE, model.imageStatuses[0].type)
        // Aspect ratio is width over height: the 40 by 80 image gives 40 / 80 = 0.5.
        assertEquals(0.5f, model.imageStatuses[0].aspectRatio)
        assertEquals(listOf("b.mp4"), names(model.videoStatuses))
        assertEquals(MediaType.VIDEO, model.videoStatuses[0].type)
    }

    @Test
    fun treeListingTakesMismatchedTypesByExtensionAndSkipsUnreadableFiles() = runBlocking {
        Samples.image("a.jpg")
        Samples.image("p.png")
        File(Device.statusesFolder, "album.jpg").mkdirs()
        model.fetchImageStatuses()
        // Only a.jpg is kept: p.png holds JPEG bytes under a png name, and album.jpg is a
        // directory. The folder listing in the next test does keep b.png.
        assertEquals(listOf("a.jpg"), names(model.imageStatuses))
    }

    @Test
    fun folderListingFiltersImagesAndVideosBySuffix() = runBlocking {
        listOf("a.jpg", "b.png", "c.gif", "d.JPG").forEach { Samples.image(it) }
        listOf("e.mp4", "f.MP4", ".nomedia").forEach { Samples.video(it) }
        val folderModel = MediaViewModel(app, null)
        folderModel.fetchImageStatuses()
        folderModel.fetchVideoStatuses()
        // Suffixes match with case, so d.JPG and f.MP4 are left out, as is .nomedia, though all
        // three hold media bytes.
        assertEquals(setOf("a.jpg", "b.png", "c.gif"), names(folderModel.imageStatuses).toSet())
        assertEquals(listOf("e.mp4"), names(folderModel.videoStatuses))
    }

    @Test
    fun aVideosAspectRatioIsItsFrameSize() = runBlocking {
        val video = DataSource.toDataSource(app, Uri.fromFile(Samples.video("b.mp4")))
        // What the device's media decoder reads off the video's header.
        addMetadata(video, METADATA_KEY_VIDEO_WIDTH, "720")
        addMetadata(video, METADATA_KEY_VIDEO_HEIGHT, "1280")
        val folderModel = MediaViewModel(app, null)
        folderModel.fetchVideoStatuses()
        // Width over height from the metadata registered above: 720 / 1280 = 0.5625.
        assertEquals(0.5625f, folderModel.videoStatuses.single().aspectRatio)
    }

    @Test
    fun savesAnImageOnceAndListsTheCopy() = runBlocking {
        Samples.image("a.jpg")
        model.fetchImageStatuses()
        val status = model.imageStatuses.single()
        assertTrue(model.saveStatus(status))
        val copy = File(root, "Pictures/${app.packageName}/a.jpg")
        assertTrue(copy.isFile)
        assertEquals(1, model.savedStatuses.size)
        // A second save of the same status returns false and, as the next line checks, writes no
        // second copy.
        assertFalse(model.saveStatus(status))
        assertEquals(listOf("a.jpg"), copy.parentFile!!.list()!!.toList())
        model.fetchSavedStatuses()
        // A fetch from storage finds the same single copy that the save already added to the list.
        assertEquals(1, model.savedStatuses.size)
        assertEquals(MediaType.IMAGE, model.savedStatuses[0].type)
    }

    @Test
    fun savesAVideoIntoMovies() = runBlocking {
        Samples.video("b.mp4")
        model.fetchVideoStatuses()
        assertTrue(model.saveStatus(model.videoStatuses.single()))
        assertTrue(File(root, "Movies/${app.packageName}/b.mp4").isFile)
    }

    @Test
    fun deletesASavedCopy() = runBlocking {
        Samples.image("a.jpg")
        model.fetchImageStatuses()
        model.saveStatus(model.imageStatuses.single())
        model.deleteStatus(model.savedStatuses.single())
        assertFalse(File(root, "Pictures/${app.packageName}/a.jpg").exists())
        assertEquals(emptyList<StatusItem>(), model.savedStatuses)
    }
}
