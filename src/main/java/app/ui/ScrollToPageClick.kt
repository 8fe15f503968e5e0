/*
 * Click handler that launches ScrollToPageAction in the given scope, because the pager's animated
 * scroll must run inside a coroutine.
 */
package app.ui

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = ScrollToPageAction(pagerState, page))
    }
}
