// Compile stand-in for a outside myTarget type used by ExoPlayerVideo.
package com.my.target;

public final class Logger {
    public static void log(String message) {
    }
}
