/*
 * Sealed base for main-thread coroutine dispatchers that also support delays.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class AndroidDispatcher : MainCoroutineDispatcher(), Delay
