/*
 * Detaches one listener from a player when a Compose disposable effect is disposed, without
 * releasing the player itself.
 */
package io.weltenia.whatsappstatussaver

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerListenerDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: Player.Listener
) : DisposableEffectResult {
    override fun dispose() = exoPlayer.removeListener(listener)
}
