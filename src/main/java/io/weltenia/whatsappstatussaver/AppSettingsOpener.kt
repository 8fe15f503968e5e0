package io.weltenia.whatsappstatussaver

import android.content.Intent
import android.net.Uri

class AppSettingsOpener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            .apply {
                // FLAG_ACTIVITY_NEW_TASK
                addFlags(268435456)
                // The package URI selects this app's own details screen.
                setData(Uri.fromParts("package", activity.packageName, null))
            }
            .run(activity::startActivity)
    }
}
