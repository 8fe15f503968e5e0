package app.dispatch

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting continuation with the frame time; a cancelled one ignores it.
 */
internal class GuardedChoreographer(
    private val continuation: CancellableContinuation<Long>
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = continuation.resume(frameTimeNanos)
}
