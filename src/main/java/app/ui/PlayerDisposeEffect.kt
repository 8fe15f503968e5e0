/*
 * Supplies a DisposableEffect body that does nothing on entry and releases the given ExoPlayer
 * when the effect leaves composition or its keys change.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer

class PlayerDisposeEffect(private val player: ExoPlayer) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            player.release()
        }
    }
}
