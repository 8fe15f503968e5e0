// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package u3;

public interface c0_2 {
    interface a_2 {
    }
}
