/*
 * Joins prefix, first, separator and second into one String.
 */
package androidx.compose.runtime;

public final class StringConcat {
    public static String concatenate(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }
}
