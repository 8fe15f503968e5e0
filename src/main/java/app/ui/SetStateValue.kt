/*
 * Callback that writes one fixed integer into a Compose state when invoked.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class SetStateValue(
    val state: MutableState<Int>,
    val value: Int
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
