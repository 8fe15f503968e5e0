package flow

import kotlin.coroutines.Continuation

class a0_2 : wa.d_2<y_2<*>>() {
    @JvmField
    var b: Continuation<Unit>? = null
    @JvmField
    var a: Long = -1L

    /**
     * A value of -1 means the slot is free; an occupied slot is not taken again. flow.i is lowered
     * to the new index when it is smaller.
     */
    override fun a(flow: y_2<*>): Boolean {
        if (a >= 0L) return false
        val h = flow.h
        if (h < flow.i) {
            flow.i = h
        }
        a = h
        return true
    }

    /**
     * Frees the slot and hands back whatever flow.t returns for the index it held.
     */
    override fun b(flow: y_2<*>): Array<Continuation<Unit>?> {
        val index = a
        a = -1L
        b = null
        return flow.t(index)
    }
}
