/*
 * Renders a button's inner content as a painter icon stacked above a small caption, centered
 * vertically in the caller's row.
 */
package app.reader

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.contentColorFor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 按钮内容：显示 Painter 与说明文本

class PainterLabelContent(
    val painter: Painter,
    val text: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Alignment comes from the RowScope passed in, so the column centers within whichever row
        // invokes it; children sit 4dp apart and are centered horizontally.
        Column(
            with(rowScope) { Modifier.align(Alignment.CenterVertically) },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Changing painter animates the swap between icons instead of replacing it at once;
            // the icon has no content description.
            AnimatedContent(painter, label = "") { Icon(it, null) }

            // The caption uses the content color that pairs with the primary color, at 30% opacity
            // and 10sp.
            Text(text, color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.3f), fontSize = 10.sp)
        }
    }
}
