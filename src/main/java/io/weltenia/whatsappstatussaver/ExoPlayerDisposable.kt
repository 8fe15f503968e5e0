/*
 * Releases the wrapped player when the owning Compose disposable effect is disposed.
 */
package io.weltenia.whatsappstatussaver

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerDisposable(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
    override fun dispose() = exoPlayer.release()
}
