// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package r4;

public interface r_2 {
    interface a_2<T> {
        void invoke(T listener);
    }

    interface b_2<T> {
        void f(T listener, n_2 flags);
    }
}
