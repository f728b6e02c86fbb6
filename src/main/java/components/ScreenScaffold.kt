/*
 * Lays a Material Scaffold over a full-size background painted with either a Brush or a Color; the
 * scaffold itself is transparent so the background shows through.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.bookshelf.HomeContent

/** A screen over a colour or brush: the app bar, the bar at the bottom and the body under them. */
object ScreenScaffold {
    /** [content3] gives the body, which takes the padding the two bars leave. */
    @Composable
    fun surface(color: Any, content1: @Composable () -> Unit, content2: @Composable () -> Unit, content3: () -> HomeContent) {
        // Any value that is not a Brush must be a Color, or the cast throws ClassCastException.
        val background = if (color is Brush) Modifier.background(color) else Modifier.background(color as Color)
        // content3 is called to get a HomeContent, which is then invoked with the scaffold's inner
        // padding.
        Scaffold(background.fillMaxSize(), topBar = content1, bottomBar = content2, backgroundColor = Color.Transparent) { padding ->
            content3()(padding)
        }
    }
}
