// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

import android.content.Context;

import com.google.android.exoplayer2.h0_2;

public interface VideoView {
    Context getContext();

    void setExoPlayer(h0_2 player);
}
