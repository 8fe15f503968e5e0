// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package f7;

public interface b_2<T> {
    T get();
}
