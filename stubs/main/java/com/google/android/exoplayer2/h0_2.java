// Compile stand-in for an outside ExoPlayer type used by ExoPlayerVideo.
package com.google.android.exoplayer2;

import android.view.TextureView;

public class h0_2 {
    public m_2 e;
    public float B;
    public long positionMs;
    public int mediaItemIndex;

    public h0_2(l_2.b_2 builder) {
    }

    public void setVideoTextureView(TextureView view) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }

    public void U() {
    }

    public void prepare() {
    }

    public void F(long positionMs) {
        this.positionMs = positionMs;
    }

    public void S(boolean value) {
    }

    public void release() {
    }

    public void R(float volume) {
        B = volume;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
    }

    public int o() {
        return mediaItemIndex;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }
}
