// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface f_2 {
    interface c_2 {
        void a();
    }
}
