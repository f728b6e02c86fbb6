/*
 * Shows an AnnotatedString as one white 12 sp line across the full width. The line scrolls as a
 * marquee that starts after 500 ms and leaves a gap of one tenth of the container between repeats.
 * The text arrives as p2, and p1 is never read.
 */
package app.invite

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

object MarqueeText : @Composable (Any?, Any?) -> Any? {
    @Composable
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be an AnnotatedString, otherwise the cast throws a ClassCastException.
        val animTarget = p2 as AnnotatedString
        val marqueeModifier = Modifier.fillMaxWidth(1.0f).basicMarquee(
            initialDelayMillis = 500,
            spacing = MarqueeSpacing.fractionOfContainer(0.1f),
        )
        // One line without wrapping, which the marquee scrolls.
        Text(
            animTarget, marqueeModifier, Color.White, 12.sp,
            overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
        )
        return Unit
    }
}
