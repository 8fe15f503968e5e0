/*
 * Opens the system app-details settings screen for this app when invoked, building an intent whose
 * package URI is derived from the activity's package name.
 */
package io.weltenia.whatsappstatussaver

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AppSettingsOpener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setData(Uri.fromParts("package", activity.packageName, null))
            }
            .run(activity::startActivity)
    }
}
