/*
 * Shares one status item through the system chooser with an ACTION_SEND intent typed by the item's
 * MIME type.
 */
package app.ui

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import java.net.URISyntaxException

internal class ShareStatusAction(
        private val shareTarget: StatusItem,
        private val appContext: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND).apply { type=shareTarget.type.mimeType() }
        // Content URIs go out as they are; file URIs are turned into content URIs through
        // FileProvider under the fixed authority; any other scheme, including null, throws
        // URISyntaxException.
        when(shareTarget.uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                intent.putExtra(Intent.EXTRA_STREAM, shareTarget.uri)
                appContext.startActivity(Intent.createChooser(intent, "Share Status"))
            }
            ContentResolver.SCHEME_FILE -> {
                // toFile requires a file-scheme URI, which this branch guarantees.
                val uri = FileProvider.getUriForFile(
                        appContext,
                        "example.whatsappstatussaver.provider",
                        shareTarget.uri.toFile()
                )
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                appContext.startActivity(Intent.createChooser(intent, "Share Status"))
            }
            else -> throw URISyntaxException("${shareTarget.uri}","invalid uri")
        }
    }
}
