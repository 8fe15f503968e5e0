// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher and ExoPlayerVideo.
package com.google.android.exoplayer2;

public interface u_2 {
}
