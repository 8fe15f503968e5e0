// Compile stand-in for an outside flow type used by AbstractFlow: a collector bound to a context.
package wa

import flow.e_2
import kotlin.coroutines.CoroutineContext

class r_2<T>(private val collector: e_2<T>, val context: CoroutineContext) : e_2<T> {
    override suspend fun emit(value: T) = collector.emit(value)

    fun releaseIntercepted() {}
}
