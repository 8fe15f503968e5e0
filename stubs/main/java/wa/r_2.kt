// Compile stand-in for an outside flow type used by AbstractFlow: a collector bound to a context.
package wa

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class r_2<T>(private val collector: FlowCollector<T>, val context: CoroutineContext) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)

    fun releaseIntercepted() {}
}
