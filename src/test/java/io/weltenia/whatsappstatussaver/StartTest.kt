/*
 * Checks what the app sets up at start: the remote config fetch interval, an image loader that
 * decodes video frames, one ad SDK setup across starts, and an empty banner slot. It also covers
 * the top bar menu's links and the install dialog shown while com.whatsapp is missing. Intents the
 * app starts are read back from the shadow application. Package manager answers are registered by
 * hand where the app checks what resolves.
 */
package io.weltenia.whatsappstatussaver

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.AdFlags
import coil.Coil
import coil.decode.VideoFrameDecoder
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Takes the next activity the app started; each call consumes it.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun startAppliesTheRemoteConfigSettings() {
        start()
        assertEquals(3600L, FirebaseRemoteConfig.getInstance().info.configSettings.minimumFetchIntervalInSeconds)
    }

    @Test
    fun imageLoaderDecodesVideoFrames() {
        val loader = Coil.imageLoader(app)
        // The registry and its decoder list are read by reflection on the loader's runtime class.
        val registry = loader.javaClass.getMethod("getComponentRegistry").invoke(loader)
        val decoders = registry.javaClass.getMethod("getDecoders\$coil_base_release").invoke(registry) as List<*>
        assertTrue(decoders.any { it is VideoFrameDecoder })
    }

    @Test
    fun adSdkIsSetUpOnceAcrossStarts() {
        // Cleared so that a setup done by an earlier test in the same run does not count.
        AdFlags.adSdkInitialized = false
        val sdk = AppLovinSdk.getInstance(app)
        val providers = (1..2).map {
            // Reset before each start: the first start sets it to max and the second leaves it, so
            // setup ran once.
            sdk.mediationProvider = "none"
            start()
            sdk.mediationProvider
        }
        assertEquals(listOf("max", "none"), providers)
    }

    @Test
    fun bannerSlotShowsNothingWithoutAnAd() {
        start()
        assertEquals(emptyList<MaxAdView>(), Screen.views<MaxAdView>())
    }

    @Test
    fun topBarMenuOpensPrivacyStoreOrWebAndAbout() {
        start()
        val nodes = Screen.nodes()
        // The overflow button is the top bar's clickable after its title.
        val title = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("Status Saver") }
        val menu = nodes.drop(title).first { SemanticsActions.OnClick in it.config }
        fun item(text: String) = Screen.click(menu).also { Screen.click(text) }
        item("Privacy")
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.privacy_policy_link), started().run { action to dataString })
        // From here on, an intent that nothing resolves fails to start, so what the menu opens
        // depends on the answers registered below.
        shadowOf(app).checkActivities(true)
        // Registers a resolver for the intent, under the package it names or else under a
        // placeholder name.
        fun answer(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = intent.`package` ?: "web"; name = "A" } })
        answer(Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.whatsapp_apk_download_url))))
        // With only the web download address resolvable, Contact us opens it.
        item("Contact us")
        assertEquals(app.getString(R.string.whatsapp_apk_download_url), started().dataString)
        answer(Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.play_store_root_link))).setPackage("com.android.vending"))
        // Once the store's intent resolves too, Contact us goes to the store package.
        item("Contact us")
        assertEquals("com.android.vending", started().`package`)
        item("About")
        assertTrue(Screen.texts().containsAll(listOf("Version", app.getString(R.string.app_version_name))))
        Screen.click("Ok")
        assertFalse("Version" in Screen.texts())
    }

    @Test
    fun installDialogOpensStoreSearchAndResumeRereadsTheInstalledCheck() {
        Samples.grant()
        val controller = start()
        assertTrue(Screen.texts().containsAll(listOf("Install whatsApp", "WhatsApp not found")))
        Screen.click("Install")
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/search?q=whatsApp&c=apps", started().run { action to dataString })
        assertFalse("Install whatsApp" in Screen.texts())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        // The installed check is read again on resume; with no statuses written, the empty-list
        // text replaces the dialog.
        controller.pause().resume()
        Screen.idle()
        assertTrue("No statuses available now" in Screen.texts())
        assertFalse("WhatsApp not found" in Screen.texts())
    }
}
