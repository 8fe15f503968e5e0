// Compile stand-in for an outside ConstraintLayout type used by ObjectDispatcher.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float fraction);
}
