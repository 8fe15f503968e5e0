// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package j6;

public abstract class d_2 {
    public static d_2 a;

    public abstract void b(String message);

    public abstract void d(String message);
}
