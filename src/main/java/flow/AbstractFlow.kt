package flow

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : d_2<T> {
    override suspend fun collect(collector: e_2<T>) {
        val safeCollector = wa.r_2(collector, coroutineContext)
        try {
            (this as x_2<T>).a.invoke(safeCollector)
        } finally {
            // In finally, so this runs even when collection throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
