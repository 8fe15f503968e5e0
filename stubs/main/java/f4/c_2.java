// Compile stand-in for an outside ExoPlayer type used by SortComparators.
package f4;

public interface c_2 {
    class a_2 {
        public int b;
    }
}
