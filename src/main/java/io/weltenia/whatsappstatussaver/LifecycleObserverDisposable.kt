/*
 * Unregisters the given observer from its lifecycle when the owning Compose disposable effect is
 * disposed, so it stops receiving events.
 */
package io.weltenia.whatsappstatussaver

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
