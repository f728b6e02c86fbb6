/*
 * Shows a one-line subtitle in the stored color, with its text taken from a supplier on each
 * composition.
 */
package app.manga.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose.LazyItemContent

class SubtitleContent(
    val color: Color,
    val source: () -> String?,
) : LazyItemContent {

    @Composable
    override fun invoke(animatedVisibilityScope: Any?, composer: Composer?, intValue: Int) {
        val source = source()
        // A null source shows "Unknown"; longer text is cut to one line and ends in an ellipsis.
        Text(text = source ?: "Unknown", color = color, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
    }
}
