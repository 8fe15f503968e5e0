// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

public final class Logger {
    public static void log(String message) {
    }
}
