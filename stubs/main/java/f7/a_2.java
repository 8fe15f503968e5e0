// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package f7;

public interface a_2 {
    interface a_3<T> {
        void c(b_2<T> provider);
    }
}
