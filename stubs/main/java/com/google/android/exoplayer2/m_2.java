// Compile stand-in for an outside ExoPlayer type used by ObjectDispatcher and ExoPlayerVideo.
package com.google.android.exoplayer2;

import java.util.List;

public abstract class m_2 {
    public static int H;

    public abstract void H(b0_2.c_2 listener);

    public abstract void R(b0_2.c_2 listener);

    public abstract void T(List<u3.u_2> sources, boolean reset);
}
