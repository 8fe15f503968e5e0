// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

import android.content.Context;
import android.net.Uri;

public interface VideoPlayer {
    void playInView(Uri uri, VideoView videoView);

    void setListener(VideoPlayerListener listener);

    void setVideoView(VideoView videoView);

    void mute();

    void unmute();

    void pause();

    void resume();

    void restart();

    void startPlayback(Uri uri, Context context);

    void startLoading();

    void destroy();

    void toggleMute();

    void lowerVolume();

    void setVolume(float volume);

    boolean isMuted();

    boolean isPlaying();

    boolean isPaused();

    boolean isPrepared();

    long getPositionMillis();

    void seekTo(long millis);

    float getDurationSeconds();

    Uri getUri();
}
