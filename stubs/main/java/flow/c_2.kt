// Compile stand-in for an outside flow type used by CallbackFlowBuilder: a channel flow's block.
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

abstract class c_2<T>(
    val d: suspend ua.r_2<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) {
    open suspend fun c(scope: ua.r_2<T>) = d(scope)
}
