/*
 * Callable action: passes the loading state and false to setMenuExpanded, then the ready state and
 * true to setDialogVisible.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class SetAdLoadedAction(
        private val loadingState : MutableState<Boolean>,
        private val readyState : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setMenuExpanded(loadingState, false)
        setDialogVisible(readyState, true)
    }

}
