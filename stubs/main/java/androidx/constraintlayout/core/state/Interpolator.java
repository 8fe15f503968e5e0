// Compile stand-in for a outside ConstraintLayout type used by ObjectDispatcher.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float fraction);
}
