/*
 * Write a Boolean into a Compose MutableState, so composables that read it recompose.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
