// Compile stand-in for an outside library type used by ObjectDispatcher.
package n2;

import h2.q_2;

public class k_2 {
    public a_2 b;
    public b_2 c;

    public interface a_2 {
        Iterable<q_2> t();
    }

    public interface b_2 {
        void b(q_2 item, int value);
    }
}
