/*
 * Callable action that hands its held state to setDialogVisible with false.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
        private val flagState : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setDialogVisible(flagState, false)
    }
}
