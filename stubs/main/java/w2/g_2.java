// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package w2;

public interface g_2 {
    interface a_2 {
        void e(Exception error);
    }
}
