/*
 * Declares a function type whose invoke accepts any number of untyped arguments.
 */
package functions

import kotlin.jvm.internal.FunctionBase

interface VarargFunction<out R> : kotlin.Function<R>, FunctionBase<R> {
    fun invoke(vararg args: Any?): R
}
