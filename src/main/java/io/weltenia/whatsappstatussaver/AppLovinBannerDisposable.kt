/*
 * Lets a Compose disposable effect destroy its banner ad view when that effect is disposed.
 */
package io.weltenia.whatsappstatussaver

import androidx.compose.runtime.DisposableEffectResult
import com.applovin.mediation.ads.MaxAdView

class AppLovinBannerDisposable(private val banner: MaxAdView) : DisposableEffectResult {
    override fun dispose() = banner.destroy()
}
