package flow

interface b0_2<T> : d_2<T> {
    /**
     * A d_2 that also exposes a value property, readable without collecting.
     */
    val value: T
}
