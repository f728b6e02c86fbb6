// Stand-in for Android's Compose host view: an android.view.View that holds a Compose scene sized
// from the display metrics, with LocalContext and the lifecycle owner provided. The scene's
// coroutines run on the main looper; render() draws one frame with Skia, and the scene's
// semantics owners are kept so that a run can read and use what is on screen.
@file:OptIn(InternalComposeUiApi::class)

package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Image
import org.jetbrains.skia.Surface

/**
 * Unlike Android's ComposeView, a ViewGroup that composes once it is attached to a window, this is
 * a plain View that composes at once in setContent and draws only through render.
 */
class ComposeView(context: Context) : View(context) {
    var scene: ComposeScene? = null
        private set
    val semanticsOwners = LinkedHashSet<SemanticsOwner>()

    private val platformContext = object : PlatformContext by PlatformContext.Empty {
        override val windowInfo = object : WindowInfo {
            override val isWindowFocused = true
        }
        override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
            override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
                semanticsOwners += semanticsOwner
            }

            override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
                semanticsOwners -= semanticsOwner
            }

            override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}

            override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
        }
    }

    fun setContent(content: @Composable () -> Unit) {
        disposeComposition()
        val metrics = context.resources.displayMetrics
        // The scene is sized once from the display and laid out left to right, whereas Android's
        // ComposeView follows its view bounds and layout direction.
        scene = CanvasLayersComposeScene(
            density = Density(metrics.density, context.resources.configuration.fontScale),
            layoutDirection = LayoutDirection.Ltr,
            size = IntSize(metrics.widthPixels, metrics.heightPixels),
            coroutineContext = Dispatchers.Main,
            composeSceneContext = object : ComposeSceneContext {
                override val platformContext get() = this@ComposeView.platformContext
            },
        ).apply {
            setContent {
                CompositionLocalProvider(
                    LocalContext provides context,
                    LocalLifecycleOwner provides context as LifecycleOwner,
                    LocalClipboardManager provides AndroidClipboard(context),
                    content = content,
                )
            }
        }
    }

    /** Draws one frame at [nanoTime] and returns it. */
    fun render(nanoTime: Long): Image? {
        val scene = scene ?: return null
        val metrics = context.resources.displayMetrics
        val surface = surface ?: Surface.makeRasterN32Premul(metrics.widthPixels, metrics.heightPixels).also { surface = it }
        surface.canvas.clear(0)
        scene.render(surface.canvas.asComposeCanvas(), nanoTime)
        return surface.makeImageSnapshot()
    }

    private var surface: Surface? = null

    fun disposeComposition() {
        scene?.close()
        scene = null
        surface?.close()
        surface = null
        semanticsOwners.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }
}
