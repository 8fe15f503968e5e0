// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package x2;

public interface n_2 {
}
