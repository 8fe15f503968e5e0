// Compile stand-in for a outside library type used by ObjectDispatcher.
package f;

public interface c_2 {
    interface b_2 {
    }
}
