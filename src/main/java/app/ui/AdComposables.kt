/*
 * Builds a switchable content slot whose first entry is an AppLovin banner ad. ContentSwitcher
 * remembers a ContentSwitcherState, adds the banner with an AdErrorHandler bound to that state,
 * and renders the entry at selectedIndex. AppLovinBanner creates and loads a MaxAdView, shows it
 * only after onAdLoaded flips loaded, and reports load or display failures through errCallback,
 * which advances the index.
 */
package app.ui

import io.weltenia.whatsappstatussaver.R
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import util.AppLogger

// Shows the entry at the selected index; a banner error moves the index on.
@Composable
fun ContentSwitcher() {
    val sw = remember {
        ContentSwitcherState().apply {
            items += { AppLovinBanner(errCallback = AdErrorHandler(this)) }
        }
    }
    val items = sw.items
    val currentIdx = sw.selectedIndex.value
    // With one item, index 0 shows the banner; after one error the index is 1, out of range, so
    // the empty EmptyContentHolder.NONE composable renders instead.
    items.getOrElse(currentIdx) { EmptyContentHolder.NONE }()
}

@Composable
fun AppLovinBanner(
        modifier: Modifier = Modifier,
        errCallback: (MaxError?) -> Unit,
) {
    val context = LocalContext.current
    val loaded = remember { mutableStateOf(false) }
    val listener = remember {
        object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                AppLogger.log("load max ad view")
                loaded.value = true
            }
            override fun onAdDisplayFailed(ad: MaxAd?, err: MaxError?) { errCallback(err) }
            override fun onAdLoadFailed(adUnitId: String?, err: MaxError?) { errCallback(err) }

            override fun onAdClicked(ad: MaxAd?) = Unit
            override fun onAdCollapsed(ad: MaxAd?) = Unit
            override fun onAdDisplayed(ad: MaxAd?) = Unit
            override fun onAdExpanded(ad: MaxAd?) = Unit
            override fun onAdHidden(ad: MaxAd?) = Unit
        }
    }
    val uid = stringResource(R.string.max_ad_id)
    val res = context.resources
    val bannerHeight = res.getDimensionPixelSize(R.dimen.banner_size)
    // The view is recreated only when context or listener changes; bannerHeight is read once at
    // creation.
    val adView = remember(context, listener) {
        MaxAdView(uid, context).apply {
            setListener(listener)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                bannerHeight
            )
        }
    }
    // Loads when a view is created and destroys it when it leaves composition or is replaced.
    DisposableEffect(adView) {
        adView.loadAd()
        onDispose { adView.destroy() }
    }
    if (loaded.value) AndroidView(
        factory = { adView },
        modifier = modifier
    )
}
