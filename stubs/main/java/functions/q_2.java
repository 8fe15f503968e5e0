// Compile stand-in for an outside Kotlin type used by ReplaceableGroupWrapper and SingleGroupWrapper.
package functions;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
