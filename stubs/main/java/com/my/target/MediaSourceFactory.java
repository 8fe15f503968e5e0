// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

import android.content.Context;
import android.net.Uri;

public final class MediaSourceFactory {
    public static u3.u_2 createMediaSource(Uri uri, Context context) {
        return null;
    }
}
