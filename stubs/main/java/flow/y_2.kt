// Compile stand-in for an outside flow type used by SharedFlowSlot: a shared flow's collector indexes.
package flow

import kotlin.coroutines.Continuation

class y_2<T> {
    var h: Long = 0L
    var i: Long = 0L

    fun t(index: Long): Array<Continuation<Unit>?> = emptyArray()
}
