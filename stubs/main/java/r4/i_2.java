// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package r4;

public interface i_2<T> {
    void accept(T listener);
}
