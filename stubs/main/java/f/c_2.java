// Compile stand-in for an outside library type used by ObjectDispatcher.
package f;

public interface c_2 {
    interface b_2 {
    }
}
