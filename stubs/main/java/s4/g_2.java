// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package s4;

import android.view.Display;

public class g_2 {
    public long k;
    public long l;

    public interface b_2 {
        interface a_2 {
            void b(Display display);
        }
    }
}
