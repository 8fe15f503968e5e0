// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package x2;

public interface r_2 {
    long g(long value);
}
