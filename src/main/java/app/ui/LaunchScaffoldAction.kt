/*
 * Defines a no-argument callback that, when invoked, launches a coroutine in the given scope and
 * runs SaveStatusSnackbar's suspending work for one status item.
 */
package app.ui

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScaffoldAction(
    private val scope: CoroutineScope,
    private val viewModel: MediaViewModel,
    private val status: StatusItem,
    private val scaffoldState: ScaffoldState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            SaveStatusSnackbar(viewModel, status, scaffoldState).invokeSuspend()
        }
    }
}
