/*
 * Builds one padded grid cell for the item at the given index and wires its card callbacks. A tap
 * stores the index in the shared selection state. The second button depends on the tab type: one
 * type starts a coroutine through the view model, and the others get a save action that also
 * receives the scaffold state.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class LazyTabItemContent(
    private val items: List<StatusItem>,
    private val tabType: Int,
    private val selectedState: MutableState<Int?>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: MediaViewModel,
    private val scaffoldState: ScaffoldState
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        Box(modifier = Modifier.padding(5.dp)) {
            // Tab type 2 gets an action button; every other value gets a save button instead.
            if (tabType == 2) {
                // Keyed on the state and the index, so recomposition reuses the same handler until
                // either of them changes.
                val onItemClick: () -> Unit = remember(selectedState, index) {
                    SetIndexAction(
                        selectedState,
                        index
                    )
                }
                // Unlike the tap handler, this one is created anew on every recomposition.
                val onActionClick: () -> Unit =
                    LaunchStatusCoroutine(coroutineScope, viewModel, item)
                StatusItemCard(
                    item = item,
                    onItemClick = onItemClick,
                    onActionClick = onActionClick
                )
            } else {
                val onItemClick: () -> Unit = remember(selectedState, index) {
                    SetIndexAction(
                        selectedState,
                        index
                    )
                }
                // Also rebuilt on each recomposition, and it carries the scaffold state.
                val onSaveClick: () -> Unit =
                    LaunchScaffoldAction(coroutineScope, viewModel, item, scaffoldState)
                StatusItemCard(
                    item = item,
                    onItemClick = onItemClick,
                    onSaveClick = onSaveClick
                )
            }
        }
    }
}
