/*
 * Click handler that first calls the context-based helper, then sets the folder-selected flag to
 * false.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ResetFolderFlagAction(
    private val context: android.content.Context,
    private val folderSelected: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openPlayStore(context)
        folderSelected.value = false
    }
}
