// Compile stand-in for an outside ExoPlayer type used by ExoPlayerVideo.
package com.google.android.exoplayer2;

import android.content.Context;

public abstract class l_2 {
    public static class b_2 {
        public boolean r;

        public b_2(Context context) {
        }
    }
}
