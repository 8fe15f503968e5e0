/*
 * Coroutine body that refetches one list by step: 0 images, 1 videos, 2 saved; any other step does
 * nothing.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class RefreshStatusesTask(private val step: Int, private val viewModel: MediaViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (step) {
            0 -> viewModel.fetchImageStatuses()
            1 -> viewModel.fetchVideoStatuses()
            2 -> viewModel.fetchSavedStatuses()
        }
    }
}
