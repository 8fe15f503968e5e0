/*
 * Callback that launches one coroutine on the given scope, calling the image, video and saved
 * status fetches in that order.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshStatusesAction(
    private val scope: CoroutineScope,
    private val model: MediaViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            model.fetchImageStatuses()
            model.fetchVideoStatuses()
            model.fetchSavedStatuses()
        }
    }
}
