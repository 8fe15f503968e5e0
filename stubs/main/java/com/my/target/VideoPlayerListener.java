// Compile stand-in for an outside myTarget type used by ExoPlayerVideo.
package com.my.target;

public interface VideoPlayerListener {
    void onLoadingStarted();

    void onError(String message);

    void onVolumeChanged(float volume);

    void onVideoStopped();

    void onVideoPlaying();

    void onVideoResumed();

    void onVideoPaused();

    void onProgress(float position, float duration);

    void onVideoCompleted();

    void onStall();
}
