// Compile stand-in for an outside flow type used by the flow fragments: kotlinx's Flow.
package flow

typealias d_2<T> = kotlinx.coroutines.flow.Flow<T>
