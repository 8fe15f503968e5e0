// Compile stand-in for an outside library type used by ObjectDispatcher.
package f2;

import java.net.URL;

public class b_2 {
    public Object a;
    public int g;

    public static class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    public static class b_3 {
        public b_3(int code, URL redirect, long value) {
        }
    }
}
