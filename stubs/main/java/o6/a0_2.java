// Compile stand-in for a outside library type used by SortComparators.
package o6;

public interface a0_2 {
    interface c_2 {
        String a();
    }
}
