// Compile stand-in for an outside library type used by ObjectDispatcher.
package o2;

public interface d_2 {
    Object n();
}
