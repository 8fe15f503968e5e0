/*
 * Runs a callback-based flow block on the given scope. Once the block returns, it checks scope.s()
 * and throws IllegalStateException if that is false, so a block that returns without ending in
 * awaitClose is rejected.
 */
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlowBuilder<T>(
    @JvmField val e: suspend ua.r_2<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : c_2<T>(e, context, capacity, onBufferOverflow) {

    override suspend fun c(scope: ua.r_2<T>) {
        d.invoke(scope)
        // This check runs after the whole block has returned, not while it is running.
        if (!scope.s()) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }
}
