// Compile stand-in for an outside ConstraintLayout type used by ObjectDispatcher.
package androidx.constraintlayout.core.state;

public final class Transition {
    public static float f(String easing, float fraction) {
        if ("accelerate".equals(easing)) {
            return fraction * fraction;
        }
        if ("decelerate".equals(easing)) {
            return fraction * (2 - fraction);
        }
        return fraction;
    }
}
