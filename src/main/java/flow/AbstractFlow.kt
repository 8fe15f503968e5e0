/*
 * Collects the flow by wrapping the collector with the current coroutine context, running the flow
 * body on that wrapper, then releasing it.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = wa.r_2(collector, coroutineContext)
        try {
            (this as x_2<T>).a.invoke(safeCollector)
        } finally {
            // This runs in finally, so the wrapper is released even when the body throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
