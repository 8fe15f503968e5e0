// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface h7_2 {
    interface a_2 {
        void a();
    }
}
