// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface g1_2 {
    void b();
}
