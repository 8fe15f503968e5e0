// Compile stand-in for a outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface g1_2 {
    void b();
}
