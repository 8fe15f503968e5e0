// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package m6;

import java.io.File;

public interface y_2 {
    String c();

    File b();
}
