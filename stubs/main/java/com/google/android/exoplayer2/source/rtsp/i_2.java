// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher.
package com.google.android.exoplayer2.source.rtsp;

public interface i_2 {
    interface c_2 {
    }

    interface d_2 {
    }
}
