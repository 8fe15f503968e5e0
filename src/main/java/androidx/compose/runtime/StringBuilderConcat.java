/*
 * Builds a StringBuilder of prefix, first, separator, second and suffix, so callers can keep
 * appending to it.
 */
package androidx.compose.runtime;

public final class StringBuilderConcat {
    public static StringBuilder concatToBuilder(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix);
    }
}
