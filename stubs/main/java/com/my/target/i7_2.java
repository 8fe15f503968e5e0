// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface i7_2 {
    void a();
}
