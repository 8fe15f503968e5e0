// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public interface q2_2 {
}
