/*
 * Renders one pager page for the status at the given index. Images get a static view and videos
 * get a player; any other type renders nothing.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.android.exoplayer2.ExoPlayer
import media.MediaType

class HorizontalPagerContent(
    private val tabs: List<StatusItem>,
    private val pagerState: PagerState,
    private val player: ExoPlayer
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, index: Int) {
        val currentItem = tabs[index]
        // Only images and videos have a preview page
        when (currentItem.type) {
            MediaType.IMAGE -> StatusImage(status = currentItem)
            // All video pages share the single player, and only the page equal to the pager's
            // current page is marked launched, so at most one page reports launched at a time.
            MediaType.VIDEO -> VideoPlayer(
                exoPlayer = player,
                status = currentItem,
                modifier = Modifier.fillMaxSize(),
                launched = index == pagerState.currentPage
            )
            else -> {}
        }
    }
}
