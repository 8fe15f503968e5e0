// Compile stand-in for an outside flow type used by CallbackFlowBuilder: a channel flow's block.
package flow

import kotlin.coroutines.CoroutineContext

abstract class c_2<T>(
    val d: suspend ua.r_2<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: ua.e_2,
) {
    open suspend fun c(scope: ua.r_2<T>) = d(scope)
}
