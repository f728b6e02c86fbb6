/*
 * Draws a rectangle filled with the given brush behind a box that fills all available space, and
 * centers the supplied content on top of it.
 */
package app.invite

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.common.LazyItemContent

class BrushBox(private val brush: Brush) : LazyItemContent<@Composable () -> Unit, Composer?, Int, Unit> {
    @Composable
    override fun invoke(contentFn: @Composable () -> Unit, composer: Composer?, int: Int) {
        // The draw lambda is remembered once, without keys
        val modifier = Modifier
            .fillMaxSize()
            .drawBehind(remember<DrawScope.() -> Unit> { { drawRect(brush = brush) } })
        // The modifier fills the whole area, so the brush covers the entire box while contentFn is
        // only as large as it needs to be and sits in the middle.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            contentFn()
        }
    }

}
