package functions

interface VarargFunction<out R> : kotlin.Function<R>, ja.i_2<R> {
    /**
     * Accepts any number of arguments, including none, and each may be null.
     */
    fun invoke(vararg args: Any?): R
}
