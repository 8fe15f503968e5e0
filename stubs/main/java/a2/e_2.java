// Compile stand-in for an outside type used by RefreshAction: something that refreshes.
package a2;

public interface e_2 {
    void c();
}
