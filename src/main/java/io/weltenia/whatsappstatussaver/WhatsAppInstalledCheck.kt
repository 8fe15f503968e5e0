/*
 * Reports whether the package named by the whatsapp_package_name string resource is installed, as
 * a no-argument function returning Boolean.
 */
package io.weltenia.whatsappstatussaver

import android.content.Context
import android.content.pm.PackageManager

class WhatsAppInstalledCheck(private val context: Context) : () -> Boolean {
    override operator fun invoke(): Boolean {
        val packageName = context.getString(R.string.whatsapp_package_name)
        val packageManager: PackageManager = context.packageManager
        return try {
            // Only the lookup's success matters; NameNotFoundException means the package was not
            // found and yields false.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
