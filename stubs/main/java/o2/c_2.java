// Compile stand-in for an outside library type used by ObjectDispatcher.
package o2;

public interface c_2 {
    Object r();
}
