package io.weltenia.whatsappstatussaver

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.l_2

class ExoPlayerDisposable(private val exoPlayer: l_2) : DisposableEffectResult {
    /**
     * Runs when the effect is disposed, releasing the player passed in.
     */
    override fun dispose() = exoPlayer.release()
}
