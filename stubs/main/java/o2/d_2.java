// Compile stand-in for a outside library type used by ObjectDispatcher.
package o2;

public interface d_2 {
    Object n();
}
