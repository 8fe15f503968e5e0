// Compile stand-in for a outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface f_2 {
    interface c_2 {
        void a();
    }
}
