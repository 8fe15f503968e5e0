// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package x2;

public interface a_2 {
    interface d_2 {
        long a(long value);
    }
}
