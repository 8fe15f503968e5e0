// Compile stand-in for a outside library type used by ObjectDispatcher.
package p2;

public interface b_2 {
    interface a_2<T> {
        T execute();
    }
}
