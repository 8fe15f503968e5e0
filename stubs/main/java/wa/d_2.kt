// Compile stand-in for an outside flow type used by SharedFlowSlot: a collector slot.
package wa

import kotlin.coroutines.Continuation

abstract class d_2<F> {
    abstract fun a(flow: F): Boolean
    abstract fun b(flow: F): Array<Continuation<Unit>?>
}
