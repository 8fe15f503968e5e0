/*
 * Wraps openPlayStore as a no-argument callback bound to a context.
 */
package app.ui

import android.content.Context

class OpenPlayStoreAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        openPlayStore(context)
    }
}
