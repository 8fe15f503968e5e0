// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface q6_2 {
    interface d_2 {
        void a();
    }
}
