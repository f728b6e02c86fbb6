/*
 * Composables that paint a filled box with an animated image drawn over it. paintBox fills all
 * available space with boxColor, then draws the overlay and then the content inside a Box. The
 * default overlay is paintBoxOverlay, which centres an AnimatedContent keyed on the painter, so
 * swapping in a new painter runs the ContentTransition(2) transition.
 */
package app.ui.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

abstract class PainterBox {
    companion object {
        @JvmStatic
        @Composable
        fun paintBox(
            modifier: Modifier = Modifier,
            imageModifier: Modifier,
            painter: Painter,
            boxColor: Color,
            overlay: @Composable BoxScope.(paint: Painter) -> Unit = { paintBoxOverlay(imageModifier, it) },
            content: @Composable BoxScope.() -> Unit
        ) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(color = boxColor),
                contentAlignment = Alignment.TopStart,
            ) {
                // The overlay is composed before the content, so the content is drawn above the
                // image.
                overlay(painter)
                content()
            }
        }

        @JvmStatic
        @Composable
        fun BoxScope.paintBoxOverlay(modifier: Modifier, painter: Painter?) {
            // The painter is nullable, so null is a valid target state and can be animated to or
            // from like any other painter.
            AnimatedContent(
                targetState = painter,
                modifier = Modifier.align(Alignment.Center),
                transitionSpec = ContentTransition(2),
                contentAlignment = Alignment.Center,
                label = "",
                content = PainterContent(modifier)
            )
        }

    }
}
