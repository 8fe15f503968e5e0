// Compile stand-in for an outside flow type used by AbstractFlow: a flow built from a block.
package flow

import kotlinx.coroutines.flow.FlowCollector

class x_2<T>(val a: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
