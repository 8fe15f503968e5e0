/*
 * Handles the folder picker's result. The picked tree is accepted only when the decoded path after
 * the last colon of its last segment equals the expected statuses folder, whose path differs from
 * API 30 upward. On a match it keeps read and write access across restarts, raises the access flag
 * and hands the URI to the view model; otherwise it shows a toast.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import util.AppLogger

class FolderPickedHandler(
    private val context: android.content.Context,
    private val viewModel: MediaViewModel,
    private val hasAccess: MutableState<Boolean>
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        AppLogger.log("open tree", uri)
        // The tree document id has the form "<volume>:<path>"
        val isCorrectFolder = uri?.lastPathSegment?.let { lastSegment ->
            Uri.decode(lastSegment).split(":").last()
        }?.also {
            AppLogger.log("status uri", it)
        }?.let {
            it == if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            } else {
                "WhatsApp/Media/.Statuses"
            }
        } == true
        if (isCorrectFolder) {
            // The non-null assertion holds here because a null uri makes the match false.
            context.contentResolver.takePersistableUriPermission(
                uri!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            hasAccess.value = true
            viewModel.treeUri = uri
        } else {
            Toast.makeText(context, "No right folder chosen", Toast.LENGTH_LONG).show()
        }
    }
}
