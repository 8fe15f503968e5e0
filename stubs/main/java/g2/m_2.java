// Compile stand-in for an outside library type used by ObjectDispatcher.
package g2;

public class m_2 extends s_2 {
    public long a;
}
