// Compile stand-in for an outside Firebase type used by ObjectDispatcher.
package com.google.firebase.remoteconfig.internal;

public final class c_2 {
    public static int[] k;

    public interface a_2 {
    }
}
