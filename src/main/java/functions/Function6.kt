package functions

/**
 * A function that takes 6 arguments.
 */
public interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : kotlin.Function<R> {
    /**
     * Same variance rules as the smaller arities: inputs in, result out.
     */
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6): R
}
