// Compile stand-in for an outside ExoPlayer type used by ExoPlayerVideo.
package com.google.android.exoplayer2;

public interface t_2 {
}
