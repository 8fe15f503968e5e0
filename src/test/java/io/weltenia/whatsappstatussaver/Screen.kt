package io.weltenia.whatsappstatussaver

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads the composed screens of every window through their semantics trees.
 */
object Screen {
    /**
     * Lets the app's background work finish and the screen draw its next frames.
     */
    fun idle() = repeat(10) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Robolectric draws no frames, and a frame's draw is where Compose measures and lays out.
        rootViews().flatMap(::composeRoots).filter { it.hasPendingMeasureOrLayout }
            .forEach { it.view.javaClass.getMethod("measureAndLayout").invoke(it.view) }
    }

    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).toList()
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun composeRoots(view: View) = allViews(view).filterIsInstance<ViewRootForTest>()

    /**
     * The views of type [T] in every window.
     */
    inline fun <reified T : View> views() = views(T::class.java)

    fun <T : View> views(type: Class<T>) = rootViews().flatMap(::allViews).filterIsInstance(type)

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    fun nodes(): List<SemanticsNode> = rootViews().flatMap(::composeRoots)
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /**
     * The nodes that can be clicked, in the order they are composed.
     */
    fun clickables(): List<SemanticsNode> = nodes().filter { SemanticsActions.OnClick in it.config }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun node(text: String) = nodes().first { text in it.texts() }

    /**
     * Clicks the nearest clickable node that holds [text].
     */
    fun click(text: String) =
        click(generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config })

    /**
     * Drags down from the middle of [node] by 300 pixels, in steps, and lets go.
     */
    fun swipeDown(node: SemanticsNode) {
        val view = composeRoots(rootViews().first()).first().view
        val start = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(down, down + step * 20L, action, start.x, start.y + step * 30f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 10)
        idle()
    }
}
