// Compile stand-in for an outside Kotlin type used by VarargFunction: kotlin's FunctionBase.
package ja

typealias i_2<R> = kotlin.jvm.internal.FunctionBase<R>
