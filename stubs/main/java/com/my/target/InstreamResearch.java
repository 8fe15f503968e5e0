// Compile stand-in for an outside myTarget type used by ObjectDispatcher.
package com.my.target;

public abstract class InstreamResearch {
    public static void a(InstreamResearch research, t1_2 item, String value) {
    }
}
