/*
 * Hosts the Compose UI: onCreate first initializes the ad SDK unless AdFlags already records it as
 * done, then sets content that tints the status bar, keeps a lifecycle-aware WhatsApp-installed
 * value, and hands that value to the themed content through a composition local.
 */
package io.weltenia.whatsappstatussaver

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.lightColors
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.AdFlags
import app.ui.LocalWhatsAppInstalled
import app.ui.rememberLifecycleAware
import com.applovin.sdk.AppLovinSdk
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locking on AdFlags makes the check-and-set atomic, so two activity instances cannot both
        // initialize the SDK; the flag is set as soon as initializeSdk is called, not when its
        // empty callback runs.
        synchronized(AdFlags) {
            if (!AdFlags.adSdkInitialized) {
                AppLovinSdk.getInstance(this).setMediationProvider("max")
                AppLovinSdk.getInstance(this)
                    .initializeSdk { }
                AdFlags.adSdkInitialized = true
            }

        }
        val colors = lightColors(
            primary = Color(0, 150, 136),
            primaryVariant = Color(0, 121, 107)
        )

        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect reapplies the color after every successful recomposition; true requests
            // dark status bar icons.
            SideEffect {
                systemUiController.setStatusBarColor(
                    colors.primaryVariant,
                    true
                )
            }
            val context = LocalContext.current
            val whatsAppInstalled = rememberLifecycleAware(WhatsAppInstalledCheck(context))
            // Because value is read here, inside composition, a change recomposes this scope and
            // updates what LocalWhatsAppInstalled provides below.
            CompositionLocalProvider(LocalWhatsAppInstalled provides whatsAppInstalled.value) {
                ThemeContent(colors, context, this)()
            }
        }
    }
}
