// Compile stand-in for an outside ExoPlayer type used by ExoPlayerVideo.
package r4;

public final class a_2 {
    public static void d(boolean expression) {
    }
}
