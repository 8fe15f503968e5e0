/*
 * Click handler that starts RefreshStatusesTask as a new coroutine in the given scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshStatusesClick(
    private val scope: CoroutineScope,
    private val step: Int,
    private val viewModel: MediaViewModel
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = RefreshStatusesTask(step, viewModel))
    }
}
