// Compile stand-in for an outside ExoPlayer type used by SortComparators.
package n4;

public class d_2 {
    public long b;
}
