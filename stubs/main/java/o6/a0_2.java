// Compile stand-in for an outside library type used by SortComparators.
package o6;

public interface a0_2 {
    interface c_2 {
        String a();
    }
}
