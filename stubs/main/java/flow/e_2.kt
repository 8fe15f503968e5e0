// Compile stand-in for an outside flow type used by the flow fragments: kotlinx's FlowCollector.
package flow

typealias e_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
