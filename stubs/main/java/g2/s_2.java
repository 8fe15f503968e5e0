// Compile stand-in for an outside library type used by ObjectDispatcher.
package g2;

import java.io.Reader;

public abstract class s_2 {
    public static s_2 a(Reader reader) {
        return null;
    }
}
