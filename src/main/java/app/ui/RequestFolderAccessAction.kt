/*
 * Opens the folder picker at the view model's initial tree URI, which is read and logged on each
 * click; the picked result goes to the launcher's callback.
 */
package app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import util.AppLogger

class RequestFolderAccessAction(
    private val launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val viewModel: MediaViewModel
) : () -> Unit {

    override fun invoke() {
        val initialUri = viewModel.initialTreeUriLazy.value
        AppLogger.log("request for permission", initialUri)
        launcher.launch(initialUri)
    }
}
