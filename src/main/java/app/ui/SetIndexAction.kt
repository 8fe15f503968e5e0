/*
 * Callable action that writes its fixed index into the shared nullable state.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class SetIndexAction(
        private val indexState: MutableState<Int?>,
        val index: Int
) : () -> Unit {
    override fun invoke() {
        indexState.value = index
    }
}
