// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package v2;

public interface h_2 {
    interface a_2 {
    }
}
