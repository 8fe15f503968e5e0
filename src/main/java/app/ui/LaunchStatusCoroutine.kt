/*
 * Callable action launching a coroutine in the given scope that calls deleteStatus on the target;
 * it does not wait.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchStatusCoroutine(
        private val scope: CoroutineScope,
        private val source: MediaViewModel,
        private val target: StatusItem
) : () -> Unit {
    override fun invoke() {
        scope.launch { source.deleteStatus(target) }
    }
}
