// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher and ExoPlayerVideo.
package com.google.android.exoplayer2;

import r4.n_2;

public interface b0_2 {
    interface c_2 {
        void onEvents(b0_2 player, d_2 events);

        void onMediaMetadataChanged(u_2 metadata);

        void onPlaybackStateChanged(int state);

        void onPlayerStateChanged(boolean playWhenReady, int state);
    }

    class d_2 {
        public d_2(n_2 flags) {
        }
    }

    interface b_2 {
    }

    interface f_2 {
    }
}
