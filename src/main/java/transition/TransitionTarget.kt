package transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.target.Target

/**
 * A [Target] that can be used by [Transition]s.
 */
interface TransitionTarget : Target {

    /**
     * The [View] backing this target.
     */
    val view: View

    /**
     * The current [Drawable], or null.
     */
    val drawable: Drawable?
}
