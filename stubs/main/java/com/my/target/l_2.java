// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface l_2 {
    interface b_2 {
        void a(q2_2 item, String value);
    }
}
