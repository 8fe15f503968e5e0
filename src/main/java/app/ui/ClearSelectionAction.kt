/*
 * Click handler that deselects by setting the shared selected index to null.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ClearSelectionAction(
    private val selectedIndex: MutableState<Int?>
) : () -> Unit {

    override fun invoke() {
        selectedIndex.value = null
    }
}
