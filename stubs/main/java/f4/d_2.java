// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package f4;

public interface d_2 {
}
