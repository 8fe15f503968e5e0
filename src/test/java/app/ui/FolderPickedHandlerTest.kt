/*
 * Checks the handler that takes the folder picker's result. Given the statuses tree, it persists a
 * read grant, sets the shared access flag and hands the uri to the view model. Given any other
 * folder or no uri, it shows a toast and changes none of these.
 */
package app.ui

import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.mutableStateOf
import device.StorageDocumentsProvider
import io.weltenia.whatsappstatussaver.DeviceTest
import io.weltenia.whatsappstatussaver.Samples
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class FolderPickedHandlerTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built with no tree uri, so the last test can check that a refused pick leaves it null.
     */
    private val model = MediaViewModel(app, null)
    private val hasAccess = mutableStateOf(false)
    private val handler = FolderPickedHandler(app, model, hasAccess)

    @Test
    fun acceptsTheStatusesTreeAndPersistsTheGrant() {
        handler(Samples.treeUri)
        val grant = app.contentResolver.persistedUriPermissions.single()
        assertEquals(Samples.treeUri, grant.uri)
        assertTrue(grant.isReadPermission)
        assertTrue(hasAccess.value)
        assertEquals(Samples.treeUri, model.treeUri)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun refusesAnotherFolderOrACancelledPick() {
        val tree = { id: String -> DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, id) }
        // The statuses path below Android 11 is the wrong folder on this SDK.
        listOf<Uri?>(tree("primary:Download"), tree("primary:WhatsApp/Media/.Statuses"), null).forEach(handler)
        // There is one toast per refused input: the two wrong trees and the cancelled pick, which
        // arrives as null.
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals("No right folder chosen", ShadowToast.getTextOfLatestToast())
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
        assertFalse(hasAccess.value)
        assertNull(model.treeUri)
    }
}
