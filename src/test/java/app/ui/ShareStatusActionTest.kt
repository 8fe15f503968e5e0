/*
 * Checks the share action. It starts a chooser titled Share Status around an ACTION_SEND intent
 * whose type follows the media type. The intent's stream is the status uri: content uris are
 * passed on as they are, and file uris are turned into FileProvider uris.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import io.weltenia.whatsappstatussaver.DeviceTest
import io.weltenia.whatsappstatussaver.Samples
import media.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URISyntaxException

class ShareStatusActionTest : DeviceTest() {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs the action for one item and returns the send intent held inside the chooser the app
     * started.
     */
    private fun share(type: MediaType, uri: Uri): Intent {
        ShareStatusAction(StatusItem(type, uri, 1f), activity)()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Status", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    private fun Intent.stream() = getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)

    @Test
    fun sharesContentAsItIsAndFilesThroughTheFileProvider() {
        val content = share(MediaType.IMAGE, Samples.treeUri)
        assertEquals(Intent.ACTION_SEND, content.action)
        assertEquals("image/jpeg", content.type)
        assertEquals(Samples.treeUri, content.stream())

        // FileProvider caches its roots in a static map, which outlives the test that built it
        // (each test has its own emulated storage folder).
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val file = Samples.video("b.mp4")
        val shared = share(MediaType.VIDEO, Uri.fromFile(file))
        assertEquals("video/mp4", shared.type)
        val root = Environment.getExternalStorageDirectory()
        assertEquals(
            Uri.parse("content://example.whatsappstatussaver.provider/external/${file.relativeTo(root).path}"),
            shared.stream()
        )
    }

    @Test(expected = URISyntaxException::class)
    fun refusesOtherSchemes() = ShareStatusAction(StatusItem(MediaType.IMAGE, Uri.parse("https://x/a.jpg"), 1f), activity)()
}
