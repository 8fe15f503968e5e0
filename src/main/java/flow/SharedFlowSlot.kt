/*
 * Holds one collector's position in a y_2 flow. a() claims the slot at flow.h, lowering flow.i to
 * it. b() frees the slot and returns what flow.t yields.
 */
package flow

import kotlin.coroutines.Continuation

class SharedFlowSlot : wa.d_2<y_2<*>>() {
    @JvmField
    var cont: Continuation<Unit>? = null
    @JvmField
    var index: Long = -1L

    override fun a(flow: y_2<*>): Boolean {
        // A non-negative index means the slot is already claimed.
        if (index >= 0L) return false
        val h = flow.h
        if (h < flow.i) {
            flow.i = h
        }
        index = h
        return true
    }

    override fun b(flow: y_2<*>): Array<Continuation<Unit>?> {
        val heldIndex = index
        // The slot is reset before flow.t is called, so it can be claimed again.
        index = -1L
        cont = null
        return flow.t(heldIndex)
    }
}
