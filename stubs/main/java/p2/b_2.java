// Compile stand-in for an outside library type used by ObjectDispatcher.
package p2;

public interface b_2 {
    interface a_2<T> {
        T execute();
    }
}
