/*
 * Callback that launches WhatsApp by its configured package name.
 */
package app.ui

import io.weltenia.whatsappstatussaver.R
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

class OpenWhatsAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // A null launch intent, as when the app is not installed, makes this a no-op.
        context.packageManager.getLaunchIntentForPackage(context.getString(R.string.package_name_for_whatsapp))
            ?.let { ContextCompat.startActivity(context, it, null) }
    }
}
