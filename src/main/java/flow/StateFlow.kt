package flow

import kotlinx.coroutines.flow.Flow

interface StateFlow<T> : Flow<T> {
    /**
     * A flow that also exposes a value property, readable without collecting.
     */
    val value: T
}
