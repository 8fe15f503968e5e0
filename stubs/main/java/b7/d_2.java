// Compile stand-in for an outside library type used by ObjectDispatcher.
package b7;

import java.io.Writer;

public interface d_2 {
    void a(Object value, Writer writer);
}
