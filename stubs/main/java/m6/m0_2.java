// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package m6;

import java.util.concurrent.ExecutorService;

public final class m0_2 {
    public static ExecutorService a;
}
