/*
 * Lets coroutines wait for the next display frame and builds the main-looper dispatcher.
 * awaitNextFrame posts a frame callback straight to the cached Choreographer; with none cached it
 * hops to Dispatchers.Main, where resumeOnNextFrame fetches the main thread's instance, caches it
 * and posts there. createHandler chooses how to obtain an asynchronous Handler by API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext

@JvmField
val INITIAL: Int = 0

// Main-looper dispatcher built when the file class loads; null if it can't be created.
private val android : AndroidDispatcher? =
        kotlin.runCatching {
            // Any exception from createHandler or the constructor is caught by runCatching,
            // leaving this null.
            HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()

/**
 * Volatile so a value cached on the main thread is seen by callers on other threads.
 */
@Volatile
private var choreographer : Choreographer? = null

private fun resumeOnNextFrame(continuation: CancellableContinuation<Long>) {
    // Choreographer.getInstance returns the instance for the calling thread's looper, so this must
    // run on the main thread.
    val frameChoreographer = choreographer ?: Choreographer.getInstance()!!.also {
        choreographer = it
    }
    frameChoreographer.postFrameCallback(GuardedChoreographer(continuation))
}

/**
 * Creates a [Handler] for [looper]; when [async] is set, its messages are asynchronous.
 */
@VisibleForTesting
internal fun createHandler(
        looper: Looper,
        async: Boolean): Handler =
        if (!async) Handler(looper) else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    val method =
                            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    method.invoke(null, looper) as Handler
                }
                else -> {
                    // Falls back to a plain, synchronous Handler when this constructor is absent.
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(
                                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                        )
                    } catch (ignored: NoSuchMethodException) {
                        null
                    }
                    constructor?.newInstance(looper, null, true) ?: Handler(looper)
                }
            }
        }

/**
 * Suspends until the next choreographer frame; without a cached [Choreographer]
 * it is fetched on the main thread first.
 */
suspend fun awaitNextFrame() : Long = suspendCancellableCoroutine { continuation ->
    val frameChoreographer = choreographer
    if (frameChoreographer != null) {
        frameChoreographer.postFrameCallback(GuardedChoreographer(continuation))
    } else {
        Dispatchers.Main.dispatch(EmptyCoroutineContext) {
            resumeOnNextFrame(continuation)
        }
    }
}
