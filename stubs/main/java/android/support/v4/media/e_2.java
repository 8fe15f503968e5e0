// Compile stand-in for an outside support library type used by ExoPlayerVideo.
package android.support.v4.media;

public final class e_2 {
    public static String a(String value) {
        return value;
    }
}
