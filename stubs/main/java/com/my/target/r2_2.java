// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface r2_2 extends q2_2 {
}
