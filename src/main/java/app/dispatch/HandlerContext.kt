/*
 * Adapts an Android Handler to a coroutine dispatcher. dispatch posts each block to the handler's
 * queue, and a delay posts a Runnable that resumes the continuation directly once the time passes.
 * The immediate variant shares the handler and skips dispatch when the caller already runs on its
 * looper.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches blocks and delayed resumes on [handler]; with [invokeImmediately], a caller already
 * on the handler's looper runs at once.
 */
internal class HandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : AndroidDispatcher() {
    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext) =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        handler.postDelayed(block, timeMillis)
        // Removing the posted Runnable on cancellation keeps a cancelled coroutine from being
        // resumed when the delay ends.
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }

    override fun toString() = name ?: handler.toString()
}
