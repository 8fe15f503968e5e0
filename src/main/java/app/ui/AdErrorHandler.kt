/*
 * Logs the ad error and moves the shared switcher's selected index forward by one on each call.
 */
package app.ui

import com.applovin.mediation.MaxError
import util.AppLogger

internal class AdErrorHandler(
        private val switcherState : ContentSwitcherState
) : (MaxError?) -> Unit {
    override fun invoke(err: MaxError?) {
        AppLogger.log("error $err")
        val idx = switcherState.selectedIndex
        idx.value += 1
    }
}
