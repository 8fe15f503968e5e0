package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that sets the new [ImageResult] directly onto the [TransitionTarget].
 */
object NoneTransition : Transition {

    /**
     * Result kinds other than success and error are ignored, and the drawable is set with no
     * animation.
     */
    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        if (result is SuccessResult) {
            target.onSuccess(result.drawable)
        } else if (result is ErrorResult) {
            target.onError(result.drawable)
        }
    }

    override fun toString() = "coil.transition.NoneTransition"
}
