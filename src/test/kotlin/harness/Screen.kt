/*
 * Wraps one activity's ComposeView so a test can step time and act like a user. settle advances
 * the Robolectric main looper and renders frames. The reading and acting methods walk the scene's
 * semantics trees, and every action ends with settle so its effects show before the next call. A
 * Screen keeps nothing but the activity: it looks up the view and its semantics owners afresh on
 * each call, so it stays usable across recompositions.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package harness

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** One activity's Compose screen: let it settle, read its texts, tap, type and render it. */
class Screen(val activity: Activity) {
    /**
     * Null when the content root is no ComposeView, such as before setContent; then reads give
     * empty lists and taps fail.
     */
    val view: ComposeView?
        get() = (activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)) as? ComposeView

    private fun frame() {
        // render takes nanoseconds, so uptime milliseconds are scaled by a million; the image is
        // closed at once, since only the frame's layout and effects matter here.
        view?.render(SystemClock.uptimeMillis() * 1_000_000)?.close()
    }

    /** Runs the main looper, background work and frames for [millis] of app time. */
    fun settle(millis: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        // Rounds of 50 ms: 600 gives 12 rounds, 120 gives 2, and anything under 100 gives one
        // round.
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            looper.idleFor(Duration.ofMillis(50))
            frame()
            // A short real-time pause lets work on other threads post back to the main looper
            // before it is drained again.
            Thread.sleep(5)
            looper.idle()
            frame()
        }
    }

    /** Waits, advancing app time, until [condition] holds; false when [timeoutMillis] passes first. */
    fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean): Boolean {
        // The timeout counts wall-clock time, while each round moves app time on by 100 ms.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            settle(100)
            // The condition is checked only after settling, so even one that already holds costs a
            // round.
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Flattens every semantics owner's tree depth-first, parent before children; merged trees fold
     * descendants' texts into a clickable node, which tap and type rely on, while the unmerged
     * tree keeps each text on its own node.
     */
    private fun nodes(merged: Boolean): List<SemanticsNode> {
        val roots = view?.semanticsOwners?.toList() ?: return emptyList()
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        roots.forEach { walk(if (merged) it.rootSemanticsNode else it.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node with Text values "a" and "b" and EditableText "c" reads "a b c"; a node with neither
     * reads "" and is dropped by texts().
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")

    /** The texts on screen, in layout order. */
    fun texts(): List<String> = nodes(false).map { it.text() }.filter { it.isNotBlank() }

    /** Taps the smallest clickable element that shows [text]. */
    fun tap(text: String) {
        // The smallest area picks the innermost match: a button showing "OK" inside a clickable
        // card that also shows "OK" gets the button.
        val target = nodes(true)
            .filter { SemanticsActions.OnClick in it.config && it.text().contains(text) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
        if (target != null) {
            // If the action is null, nothing runs, but settle still follows.
            target.config[SemanticsActions.OnClick].action?.invoke()
        } else {
            // Fallback for text outside any OnClick node: a real press at the centre of the first
            // node showing it, in root pixels.
            val node = nodes(false).firstOrNull { it.text().contains(text) } ?: error("No \"$text\" on screen: ${texts()}")
            press(node.boundsInRoot.center)
        }
        settle()
    }

    /** Taps the screen at ([xDp], [yDp]), for what shows no text, such as an image. */
    fun tapAt(xDp: Float, yDp: Float) {
        // Dp become pixels by the display density, e.g. (10, 20) at density 2 presses at (20, 40).
        press(Offset(xDp, yDp) * activity.resources.displayMetrics.density)
        settle()
    }

    private fun press(at: Offset) {
        // Needs a ComposeView with a live scene, or the !! throws.
        val scene = view!!.scene!!
        scene.sendPointerEvent(PointerEventType.Press, at, Offset.Zero, SystemClock.uptimeMillis(), PointerType.Touch)
        // Press and release at the same point with no movement, 50 ms apart in event time, make
        // one tap.
        scene.sendPointerEvent(PointerEventType.Release, at, Offset.Zero, SystemClock.uptimeMillis() + 50, PointerType.Touch)
    }

    /** Types [text] into the first text field, or the one that shows [field]. */
    fun type(text: String, field: String? = null) {
        // Matching is by containment, so field "Name" also matches a field showing "Username"; the
        // first match in tree order wins.
        val node = nodes(true).firstOrNull { SemanticsActions.SetText in it.config && (field == null || it.text().contains(field)) }
            ?: error("No text field on screen: ${texts()}")
        // SetText replaces the field's whole text rather than typing key by key.
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        settle()
    }

    /** Presses the keyboard's action key (search, done...) in the first text field, or the one that shows [field]. */
    fun submit(field: String? = null) {
        val node = nodes(true).firstOrNull { SemanticsActions.OnImeAction in it.config && (field == null || it.text().contains(field)) }
            ?: error("No text field on screen: ${texts()}")
        node.config[SemanticsActions.OnImeAction].action?.invoke()
        settle()
    }

    /** Writes the current frame as a PNG file. */
    fun render(file: File) {
        // Nothing is written when there is no ComposeView or scene.
        val image = view?.render(SystemClock.uptimeMillis() * 1_000_000) ?: return
        file.parentFile.mkdirs()
        file.writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
        image.close()
    }
}
