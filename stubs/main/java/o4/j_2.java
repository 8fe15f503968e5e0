// Compile stand-in for an outside ExoPlayer type used by ExoPlayerVideo.
package o4;

public interface j_2 {
}
