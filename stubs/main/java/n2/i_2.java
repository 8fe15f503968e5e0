// Compile stand-in for an outside library type used by ObjectDispatcher.
package n2;

public class i_2 {
    public a_2 i;

    public interface a_2 {
        void b();
    }
}
