// Compile stand-in for a outside Firebase type used by ObjectDispatcher.
package f7;

public interface b_2<T> {
    T get();
}
