// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package j6;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
