/*
 * Keeps init()'s value in Compose state and recomputes it whenever the hosting lifecycle resumes,
 * so readers recompose with fresh data.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun <T> rememberLifecycleAware(
    init: () -> T,
): State<T> {
    val event = Lifecycle.Event.ON_RESUME
    val state = remember { mutableStateOf(init()) }
    // Re-reads the value each time the lifecycle reaches the event
    val observer = remember {
        LifecycleEventObserver { _, current ->
            if (current == event) state.value = init()
        }
    }
    val owner = LocalLifecycleOwner.current
    val lifecycle = owner.lifecycle
    // Keyed on the lifecycle so a new owner gets the observer; adding it to an already resumed
    // lifecycle replays ON_RESUME, which runs init() again.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    return state
}
