// Compile stand-in for an outside flow type used by AbstractFlow: a flow built from a block.
package flow

class x_2<T>(val a: suspend e_2<T>.() -> Unit) : AbstractFlow<T>()
