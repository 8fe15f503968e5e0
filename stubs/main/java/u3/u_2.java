// Compile stand-in for an outside ExoPlayer type used by ExoPlayerVideo.
package u3;

public interface u_2 {
}
