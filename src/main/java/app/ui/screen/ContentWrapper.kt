/*
 * Wraps a composable body as lazy list item content: it skips recomposition when the composer is
 * skipping and the change flags from the third argument, masked, equal 16; otherwise it invokes
 * the body with flags 0.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.lambdas.LazyItemContent

class ContentWrapper(
    val content: (Composer, Int) -> Any?,
    val kind: Int
) : LazyItemContent {

    @Composable
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = currentComposer
        val changed = (o2 as Number).toInt()
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            1 -> {
                // Kind 1 masks with 0x11 instead of 0x51, so the 0x40 bit is not checked and kind
                // 1 can still skip when that bit is set.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
        return Unit
    }
}
