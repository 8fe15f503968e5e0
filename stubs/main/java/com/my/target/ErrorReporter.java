// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

public final class ErrorReporter {
    public static final class ErrorLogger {
        public static void log(Throwable error, String message) {
        }
    }
}
