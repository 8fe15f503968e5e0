/*
 * Shows one tab's status list. It picks the view model's list by tab index, shows a fallback
 * screen for an empty image or video list, and otherwise shows the grid. A remembered preview
 * index shared with the grid decides whether a fullscreen preview is drawn.
 */
package app.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class StatusListContent(
    private val tabIndex: Int,
    private val viewModel: MediaViewModel,
    private val scaffoldState: ScaffoldState,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val statuses = when (tabIndex) {
            0 -> viewModel.imageStatuses
            1 -> viewModel.videoStatuses
            2 -> viewModel.savedStatuses
            else -> emptyList()
        }
        // The saved tab shows the grid even when its list is empty, while an unknown index yields
        // an empty list and so the fallback.
        if (statuses.isEmpty() && tabIndex != 2) {
            WhatsAppMissingScreen()
        } else {
            val previewIndex = remember { mutableStateOf<Int?>(null) }
            if (previewIndex.value != null) {
                FullscreenPreview(statuses, previewIndex)
            }
            StatusGrid(
                items = statuses,
                tabType = tabIndex,
                previewIndex = previewIndex,
                viewModel = viewModel,
                scaffoldState = scaffoldState,
                coroutineScope = coroutineScope
            )
        }
    }
}
