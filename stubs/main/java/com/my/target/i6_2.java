// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public abstract class i6_2 {
    public static void g(i6_2 target) {
    }

    public interface b_2 {
        interface a_2 {
            void a();
        }
    }
}
