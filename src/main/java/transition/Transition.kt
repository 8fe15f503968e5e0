package transition

import androidx.annotation.MainThread
import coil.request.ImageResult

/**
 * An interface for transitioning between two drawables.
 */
interface Transition {

    /**
     * Transition between two drawables.
     *
     * @param target The [TransitionTarget] which handles the drawables.
     * @param result The [ImageResult] to apply to [target].
     */
    @MainThread
    suspend fun transition(target: TransitionTarget, result: ImageResult)

    /**
     * A compile-time constant, so callers inline it and must be recompiled when it changes.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
