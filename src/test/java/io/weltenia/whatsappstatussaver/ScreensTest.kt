/*
 * Drives the app's screens on the emulated device: the grant flow through the folder picker, the
 * tabs with one grid per media type, reloading on resume and on pull, each card's save, share and
 * delete icons, and the preview dialog. Tests either start without a grant and answer the picker's
 * intent themselves, or call Samples.grant() first so the app opens on the tabs. The screen is
 * read and clicked through Compose semantics nodes.
 */
package io.weltenia.whatsappstatussaver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import device.Device
import device.StorageDocumentsProvider
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.exoplayer2.ui.PlayerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ScreensTest : DeviceTest() {
    /**
     * The cards' images on the page in view: the clickable images.
     */
    private fun cards(): List<SemanticsNode> = Screen.clickables()
        .filter { it.layoutInfo.isPlaced && it.config.getOrNull(SemanticsProperties.Role) == Role.Image }

    @Test
    fun authorizingWithTheStatusesFolderShowsTheTabs() {
        Samples.image("a.jpg")
        val activity = start().get()
        assertTrue(Screen.texts().containsAll(listOf("Grant permission", Device.STATUSES_PATH, "Authorize")))
        Screen.click("Authorize")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The picker opens at the statuses folder's document uri, with the colon and slashes
        // percent-encoded.
        assertEquals(
            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
            picker.getParcelableExtra<android.net.Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        )
        // Answers the picker as the system would, with the statuses tree in the result's data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Samples.treeUri))
        Screen.idle()
        assertEquals(Samples.treeUri, activity.contentResolver.persistedUriPermissions.single().uri)
        assertTrue(Screen.texts().containsAll(listOf("Images", "Videos", "Saved Files")))
        assertEquals(1, cards().size)
    }

    @Test
    fun anotherFolderKeepsTheGrantScreen() {
        val activity = start().get()
        Screen.click("Authorize")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // A tree on the same volume but outside the statuses path.
        val other = DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, "primary:Download")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(other))
        Screen.idle()
        assertEquals("No right folder chosen", ShadowToast.getTextOfLatestToast())
        assertTrue("Grant permission" in Screen.texts())
    }

    @Test
    fun opensOnTabsWithAGridPerTypeAndATabClickChangesThePage() {
        Samples.image("a.jpg")
        Samples.image("b.jpg")
        Samples.video("c.mp4")
        Samples.grant()
        start()
        assertEquals(listOf("Images", "Videos", "Saved Files"), Screen.texts().take(3))
        // Only placed cards count, so the Videos page adds none here: two images now, and one
        // video after the tab click.
        assertEquals(2, cards().size)
        Screen.click("Videos")
        assertEquals(1, cards().size)
        // The Selected flag sits on the tab, the parent of its text node.
        assertEquals(true, Screen.node("Videos").parent!!.config[SemanticsProperties.Selected])
    }

    @Test
    fun resumeAndPullToRefreshReloadTheLists() {
        Samples.image("a.jpg")
        Samples.grant()
        val controller = start()
        Samples.image("b.jpg")
        // b.jpg was written after start, so the second card shows only once the resume reloads.
        controller.pause().resume()
        Screen.idle()
        assertEquals(2, cards().size)
        Samples.image("c.jpg")
        // Pull-to-refresh started on the first card picks up c.jpg, written after the resume.
        Screen.swipeDown(cards()[0])
        assertEquals(3, cards().size)
    }

    /**
     * The clickable parts of a card: its image, then its icons.
     */
    private fun parts(card: SemanticsNode) = card.parent!!.children.filter { SemanticsActions.OnClick in it.config }

    @Test
    fun cardsSaveShareAndDelete() {
        Samples.image("a.jpg")
        Samples.grant()
        val activity = start().get()
        // A status card's clickables are its image, then the save and share icons.
        val (_, save, share) = parts(cards().single())
        Screen.click(save)
        assertTrue("Status saved to a.jpg." in Screen.texts())
        Screen.click(save)
        Screen.click("Dismiss")
        assertTrue("Status already saved." in Screen.texts())
        Screen.click(share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("Share Status", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The stream is decoded first, since the document id in it holds slashes that the uri
        // percent-encodes.
        assertEquals(Uri.decode(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()).substringAfterLast("/"), "a.jpg")
        Screen.click("Saved Files")
        val copy = File(Environment.getExternalStorageDirectory(), "Pictures/${activity.packageName}/a.jpg")
        assertTrue(copy.exists())
        // On the Saved Files tab a card has only its image and a close icon, which deletes the
        // copy.
        val (_, close) = parts(cards().single())
        Screen.click(close)
        assertFalse(copy.exists())
        assertEquals(0, cards().size)
    }

    private fun dialogs() = Screen.nodes().count { SemanticsProperties.IsDialog in it.config }

    @Test
    fun previewOpensAtTheTappedItemPlaysVideosAndCloses() {
        Samples.image("a.jpg", 40, 80)
        Samples.image("b.jpg", 60, 60)
        Samples.video("c.mp4")
        Samples.grant()
        start()
        // Counted before the tap, so the check below is relative to dialogs already on screen.
        val dialogs = dialogs()
        Screen.click(cards()[1])
        assertEquals(dialogs + 1, dialogs())
        val page = Screen.nodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }
        // The page is square, which of the two images only b.jpg, at 60 by 60, is; a.jpg is 40 by
        // 80.
        assertEquals(page.size.width, page.size.height)
        // The last clickable on screen closes the preview.
        Screen.click(Screen.clickables().last())
        assertEquals(dialogs, dialogs())
        Screen.click("Videos")
        Screen.click(cards().single())
        val player = Screen.views<PlayerView>().single().player!!
        // The player gets the document uri under the granted tree, not a file path.
        val video = DocumentsContract.buildDocumentUriUsingTree(Samples.treeUri, "primary:${Device.STATUSES_PATH}/c.mp4")
        assertEquals(video, player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
    }
}
