// Compile stand-in for an outside channel type used by CallbackFlowBuilder: a producer scope.
package ua

interface r_2<T> {
    fun s(): Boolean
}
