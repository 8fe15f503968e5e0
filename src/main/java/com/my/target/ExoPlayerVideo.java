/*
 * Adapts an ExoPlayer instance to the VideoPlayer interface and turns its state callbacks into
 * VideoPlayerListener events. startPlayback builds a media source with MediaSourceFactory, keeps
 * it in pendingSource, prepares the player and asks it to play. onPlayerStateChanged then sets the
 * prepared and paused flags, which pause, resume and the isPlaying/isPaused queries read. It also
 * posts or removes ProgressPoller on the main-thread handler. The poller reports position changes
 * and raises a stall after a long run of polls with an unchanged position. destroy clears the
 * flags and listener, releases the player and removes the poller.
 */
package com.my.target;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ErrorReporter.ErrorLogger;

import java.util.Collections;
import java.util.Objects;

/**
 * Adapter for Exoplayer 2.x
 */
public class ExoPlayerVideo implements com.google.android.exoplayer2.b0_2.c_2, VideoPlayer {

    /**
     * Reports progress and stalls to the same listener as this adapter; setListener keeps the two
     * in step.
     */
    @NonNull
    public final ProgressPoller progressPoller;
    @NonNull
    public final com.google.android.exoplayer2.h0_2 player;
    /**
     * Runs the progress poller on the main thread; onPlayerStateChanged and destroy post it to and
     * remove it from this handler.
     */
    @NonNull
    public final MainThreadHandler handler = MainThreadHandler.create(200);

    /**
     * The last source built by startPlayback, kept so resume can feed it to the player again once
     * prepared has been cleared, for example after the ended or idle state.
     */
    @Nullable
    public u3.u_2 pendingSource;
    @Nullable
    public VideoPlayerListener listener;
    @Nullable
    public Uri currentUri;
    /**
     * Set only by the first READY-with-playWhenReady callback, and cleared on idle, ended, error
     * and destroy; startPlayback skips building a new source while it is true.
     */
    public boolean prepared;
    /**
     * Set from the READY callback when playWhenReady is false, not by pause() itself; it is only
     * meaningful while prepared is true.
     */
    public boolean paused;

    public ExoPlayerVideo(@NonNull final Context context) {
        com.google.android.exoplayer2.l_2.b_2 builder = new com.google.android.exoplayer2.l_2.b_2(context);
        r4.a_2.d(!builder.r);
        builder.r = true;
        this.player = new com.google.android.exoplayer2.h0_2(builder);
        // A threshold of 50 means onStall fires on the 51st consecutive poll that reads the same
        // position.
        this.progressPoller = new ProgressPoller(50, player);
        player.e.H(this);
    }

    @NonNull
    public static ExoPlayerVideo create(@NonNull final Context context) {
        return new ExoPlayerVideo(context);
    }

    @Override
    public void playInView(@NonNull Uri uri, @NonNull VideoView videoView) {
        setVideoView(videoView);
        startPlayback(uri, videoView.getContext());
    }

    @Override
    public void setListener(@Nullable VideoPlayerListener listener) {
        this.listener = listener;
        progressPoller.setListener(listener);
    }

    @Override
    public void setVideoView(@Nullable VideoView videoView) {
        try {
            if (videoView != null) {
                videoView.setExoPlayer(player);
            } else {
                player.setVideoTextureView(null);
            }
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void mute() {
        setVolume(0f);
    }

    @Override
    public void unmute() {
        setVolume(1f);
    }

    @Override
    public void pause() {
        // Ignored before the first READY callback and when already paused; the paused flag is set
        // later, when the player reports READY without playWhenReady.
        if (!prepared || paused) {
            return;
        }
        try {
            player.setPlayWhenReady(false);
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void resume() {
        // When prepared, playback continues in place; otherwise the kept source is loaded and
        // prepared again, and with no kept source nothing happens.
        try {
            if (prepared) {
                player.setPlayWhenReady(true);
            } else if (pendingSource != null) {
                player.U();
                com.google.android.exoplayer2.m_2 exoPlayer = player.e;
                Objects.requireNonNull(exoPlayer);
                exoPlayer.T(Collections.singletonList(pendingSource), true);
                player.prepare();
            }
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void restart() {
        try {
            // Seeks to the start, then asks to play; errors go to the listener through
            // reportError.
            player.F(0);
            player.setPlayWhenReady(true);
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void startPlayback(@NonNull final Uri uri, @NonNull final Context context) {
        // The uri is stored even when the player is already prepared; in that case the existing
        // source is kept and only playWhenReady is set.
        currentUri = uri;
        Logger.log("Play video in ExoPlayer");
        paused = false;
        if (listener != null) {
            listener.onLoadingStarted();
        }

        try {
            if (!prepared) {
                final u3.u_2 source = MediaSourceFactory.createMediaSource(uri, context);
                pendingSource = source;
                player.U();
                com.google.android.exoplayer2.m_2 exoPlayer = player.e;
                Objects.requireNonNull(exoPlayer);
                exoPlayer.T(Collections.singletonList(source), true);
                player.prepare();
            }
            player.setPlayWhenReady(true);
        } catch (Throwable t) {
            // Reports directly rather than through reportError, with the same message format.
            final String message = "ExoPlayer error: " + t.getMessage();
            Logger.log(message);
            if (listener != null) {
                listener.onError(message);
            }
        }
    }

    @Override
    public void startLoading() {
        try {
            player.S(true);
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void destroy() {
        // The listener is cleared before release, so failures during teardown reach no one; every
        // throwable here is swallowed.
        currentUri = null;
        prepared = false;
        paused = false;
        listener = null;
        try {
            player.setVideoTextureView(null);
            player.S(false);
            player.release();
            player.e.R(this);
            handler.remove(progressPoller);
        } catch (Throwable t) {
            // ignored
        }
    }

    @Override
    public void toggleMute() {
        final float f;
        try {
            // An exact 1 leads to volume 0 and any other value leads to 1; for example 0.2 set by
            // lowerVolume leads to 1.
            f = player.B == 1f ? 0 : 1;
        } catch (Throwable e) {
            ErrorLogger.log(e, android.support.v4.media.e_2.a("ExoPlayer error: "));
            return;
        }
        // Runs outside the try, so the listener is told of the change only when reading player.B
        // succeeded.
        setVolume(f);
    }

    @Override
    public void lowerVolume() {
        try {
            player.R(0.2f);
        } catch (Throwable t) {
            ErrorLogger.log(t, android.support.v4.media.e_2.a("ExoPlayer error: "));
        }
    }

    @Override
    public void setVolume(float volume) {
        try {
            player.R(volume);
        } catch (Throwable th) {
            ErrorLogger.log(th, android.support.v4.media.e_2.a("ExoPlayer error: "));
        }
        // The listener is notified with the requested volume even if the player call above threw.
        VideoPlayerListener videoPlayerListener = this.listener;
        if (videoPlayerListener != null) {
            videoPlayerListener.onVolumeChanged(volume);
        }
    }

    @Override
    public boolean isMuted() {
        try {
            // Only an exact 0 counts as muted, so a value of 0.2 from lowerVolume reads as not
            // muted; on failure this returns false.
            return player.B == 0.0f;
        } catch (Throwable th) {
            ErrorLogger.log(th, android.support.v4.media.e_2.a("ExoPlayer error: "));
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        // Both flags come from state callbacks, so this can lag a play or pause request until the
        // player reports READY.
        return prepared && !paused;
    }

    @Override
    public boolean isPaused() {
        return prepared && paused;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public long getPositionMillis() {
        try {
            return player.getCurrentPosition();
        } catch (Throwable th) {
            ErrorLogger.log(th, android.support.v4.media.e_2.a("ExoPlayer error: "));
            // Failures are logged and read as position 0 rather than reported to the listener.
            return 0L;
        }
    }

    @Override
    public void seekTo(final long millis) {
        try {
            com.google.android.exoplayer2.h0_2 exoPlayer = this.player;
            exoPlayer.seekTo(exoPlayer.o(), millis);
        } catch (Throwable th) {
            ErrorLogger.log(th, android.support.v4.media.e_2.a("ExoPlayer error: "));
        }
    }

    @Override
    public float getDurationSeconds() {
        try {
            // Converts milliseconds to seconds as a float, for example 90500 ms gives 90.5; a
            // failure gives 0.
            return player.getDuration() / 1000.0f;
        } catch (Throwable th) {
            ErrorLogger.log(th, android.support.v4.media.e_2.a("ExoPlayer error: "));
            return 0;
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return currentUri;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Cases without a return fall through to removing the poller after the switch; buffering,
        // playing-ready and unknown states return early and leave it as it is.
        switch (state) {
            case 1: // STATE_IDLE
                if (prepared) {
                    prepared = false;
                    if (listener != null) {
                        listener.onVideoStopped();
                    }
                }
                break;
            case 2: // STATE_BUFFERING
                // The poller is posted while buffering only for the first load with play
                // requested; once prepared, buffering leaves polling unchanged.
                if (!playWhenReady || prepared) {
                    return;
                }
                handler.post(progressPoller);
                return;
            case 3: // STATE_READY
                // onVideoPlaying fires on every READY callback with play requested, while
                // onVideoResumed fires only when leaving a paused state after the first READY.
                if (playWhenReady) {
                    if (listener != null) {
                        listener.onVideoPlaying();
                    }
                    if (!prepared) {
                        prepared = true;
                    } else if (paused) {
                        paused = false;
                        if (listener != null) {
                            listener.onVideoResumed();
                        }
                    }
                    handler.post(progressPoller);
                    return;
                } else if (!paused) {
                    paused = true;
                    if (listener != null) {
                        listener.onVideoPaused();
                    }
                }
                break;
            case 4: // STATE_ENDED
                paused = false;
                prepared = false;
                // Reporting duration as both position and total lets the listener see full
                // progress before onVideoCompleted; clearing prepared lets resume re-prepare from
                // pendingSource.
                final float duration = getDurationSeconds();
                if (listener != null) {
                    listener.onProgress(duration, duration);
                }
                if (listener != null) {
                    listener.onVideoCompleted();
                }
                break;
            default:
                return;
        }

        handler.remove(progressPoller);
    }

    /**
     * Clears both flags so a later resume rebuilds playback from pendingSource; a null error is
     * reported as an unknown video error.
     */
    public void onPlayerError(@Nullable com.google.android.exoplayer2.k_2 error) {
        paused = false;
        prepared = false;
        if (listener != null) {
            final String message = "ExoPlayer error: " + (error != null ? error.getMessage() : "Unknown video error");
            listener.onError(message);
        }
    }

    /**
     * Shared failure path for playback commands: logs the message and forwards it to the listener
     * when one is set.
     */
    public final void reportError(@NonNull final Throwable t) {
        final String message = "ExoPlayer error: " + t.getMessage();
        Logger.log(message);
        if (listener != null) {
            listener.onError(message);
        }
    }

    public void onAvailableCommandsChanged(com.google.android.exoplayer2.b0_2.b_2 commands) {
    }

    public void onEvents(com.google.android.exoplayer2.b0_2 exoPlayer, com.google.android.exoplayer2.b0_2.d_2 events) {
    }

    public void onIsLoadingChanged(boolean z) {
    }

    public void onIsPlayingChanged(boolean z) {
    }

    public void onLoadingChanged(boolean z) {
    }

    public void onMaxSeekToPreviousPositionChanged(long j) {
    }

    public void onMediaItemTransition(@Nullable com.google.android.exoplayer2.t_2 mediaItem, int i) {
    }

    public void onMediaMetadataChanged(com.google.android.exoplayer2.u_2 metadata) {
    }

    public void onPlayWhenReadyChanged(boolean z, int i) {
    }

    public void onPlaybackParametersChanged(com.google.android.exoplayer2.a0_2 parameters) {
    }

    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    public void onPlayerError(com.google.android.exoplayer2.z_2 error) {
    }

    public void onPlayerErrorChanged(@Nullable com.google.android.exoplayer2.z_2 error) {
    }

    public void onPlaylistMetadataChanged(com.google.android.exoplayer2.u_2 metadata) {
    }

    @Deprecated
    public void onPositionDiscontinuity(int i) {
    }

    public void onPositionDiscontinuity(com.google.android.exoplayer2.b0_2.f_2 oldPosition, com.google.android.exoplayer2.b0_2.f_2 newPosition, int i) {
    }

    public void onRepeatModeChanged(int i) {
    }

    public void onSeekBackIncrementChanged(long j) {
    }

    public void onSeekForwardIncrementChanged(long j) {
    }

    @Deprecated
    public void onSeekProcessed() {
    }

    public void onShuffleModeEnabledChanged(boolean z) {
    }

    public void onTimelineChanged(com.google.android.exoplayer2.l0_2 timeline, int i) {
    }

    public void onTrackSelectionParametersChanged(o4.l_2 parameters) {
    }

    @Deprecated
    public void onTracksChanged(u3.r0_2 trackGroups, o4.j_2 trackSelections) {
    }

    public void onTracksInfoChanged(com.google.android.exoplayer2.m0_2 tracksInfo) {
    }

    /**
     * Each run reads position and duration, converts them to seconds and compares the position
     * with the previous poll to decide between progress and stall.
     */
    public static class ProgressPoller implements Runnable {
        @NonNull
        public final com.google.android.exoplayer2.h0_2 player;
        public final int stallThreshold;
        @Nullable
        public VideoPlayerListener listener;
        /**
         * Starts at 0, so a first poll at position 0 counts as a stall tick and sends no progress.
         */
        public float lastPosition;
        public int stallCount;

        public ProgressPoller(int stallThreshold, @NonNull com.google.android.exoplayer2.h0_2 player) {
            this.stallThreshold = stallThreshold;
            this.player = player;
        }

        public void setListener(@Nullable VideoPlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            float position;
            float duration;
            try {
                position = player.getCurrentPosition() / 1000f;
                duration = player.getDuration() / 1000f;
            } catch (Throwable t) {
                final String message = "ExoPlayer error: " + t.getMessage();
                Logger.log(message);
                if (listener != null) {
                    listener.onError(message);
                }
                return;
            }

            // Exact float equality: any change in position, even a seek backwards, reports
            // progress and resets the stall count.
            if (lastPosition == position) {
                stallCount++;
            } else {
                if (listener != null) {
                    listener.onProgress(position, duration);
                }
                lastPosition = position;
                if (stallCount > 0) {
                    stallCount = 0;
                }
            }
            // With a threshold of 50 and a position fixed at 12.3 s, polls 1 to 50 only count up,
            // and poll 51 raises onStall and restarts the count at 0.
            if (stallCount > stallThreshold) {
                if (listener != null) {
                    listener.onStall();
                }
                stallCount = 0;
            }
        }
    }
}
