package io.weltenia.whatsappstatussaver

import androidx.compose.runtime.DisposableEffectResult
import app.ui.VideoPlayback.PlayerListener
import com.google.android.exoplayer2.l_2

class ExoPlayerListenerDisposable(
    private val exoPlayer: l_2,
    private val listener: PlayerListener
) : DisposableEffectResult {
    /**
     * Runs on disposal, passing the same listener instance given at construction.
     */
    override fun dispose() = exoPlayer.h(listener)
}
