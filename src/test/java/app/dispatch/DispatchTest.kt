/*
 * Robolectric tests that launch coroutines on the main looper and advance its shadow clock by
 * hand, checking that awaitNextFrame resumes and that HandlerContext runs delayed work only once
 * its time is reached.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import io.weltenia.whatsappstatussaver.DeviceTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DispatchTest : DeviceTest() {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun awaitNextFrameResumesWithTheFrameTime() {
        var frameTime: Long? = null
        MainScope().launch { frameTime = awaitNextFrame() }
        looper.idleFor(Duration.ofMillis(100))
        assertNotNull(frameTime)
    }

    @Test
    fun handlerContextRunsDispatchedAndDelayedBlocks() {
        val steps = mutableListOf<String>()
        // invokeImmediately is false, so every resume is posted through the handler and nothing
        // runs until the looper is idled.
        CoroutineScope(HandlerContext(Handler(Looper.getMainLooper()), null, false)).launch {
            steps += "dispatched"
            delay(1000)
            steps += "delayed"
        }
        // idle runs only tasks already due, so the one-second delay stays pending.
        looper.idle()
        assertEquals(listOf("dispatched"), steps)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("dispatched", "delayed"), steps)
    }
}
