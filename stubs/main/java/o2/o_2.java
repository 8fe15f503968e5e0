// Compile stand-in for an outside library type used by ObjectDispatcher.
package o2;

public final class o_2 {
    public static e2.b_2 f;

    public interface b_2<T, U> {
        U apply(T input);
    }

    public static class c_2 {
        public c_2(String a, String b, Object c) {
        }
    }
}
