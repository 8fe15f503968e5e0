/*
 * Saves a status item through the view model, then tells the user the outcome in a snackbar with a
 * Dismiss action.
 */
package app.ui

import androidx.compose.material.ScaffoldState

internal class SaveStatusSnackbar(
    val saver: MediaViewModel,
    val item: StatusItem,
    val scaffoldState: ScaffoldState
) {
    suspend fun invokeSuspend() {
        // A false return shows the already-saved message; either branch suspends until the
        // snackbar is dismissed.
        if (saver.saveStatus(item)) {
            scaffoldState.snackbarHostState.showSnackbar(
                "Status saved to ${saver.buildMediaPath(item).filename}.",
                "Dismiss"
            )
        } else {
            scaffoldState.snackbarHostState.showSnackbar(
                "Status already saved.",
                "Dismiss"
            )
        }
    }
}
