// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

public class MainThreadHandler {
    public static MainThreadHandler create(int periodMs) {
        return new MainThreadHandler();
    }

    public void post(Runnable runnable) {
    }

    public void remove(Runnable runnable) {
    }
}
