// Compile stand-in for an outside library type used by ObjectDispatcher.
package q;

public final class f_2 {
    public static void y(String tag, String format, Object arg) {
    }

    public static void A(String tag, String message, Throwable error) {
    }

    public static void K(String tag, String message) {
    }
}
