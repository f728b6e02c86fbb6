/*
 * Footer item content for a lazy list, rendered as an item text card padded 16 dp on each side,
 * with its title and subtitle pulled from the providers each time it composes and onClick handed
 * to the card.
 */
package app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ItemTitleSource
import app.lambdas.LazyItemContent
import app.widgets.ItemTextCardKt

class PaddedItemFooter(
    val titleProvider: ItemTitleSource,
    val subtitleProvider: (Composer, Int) -> Any?,
    val onClick: () -> Unit
) : LazyItemContent {

    @Composable
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // The body is skipped only if the composer reports skipping and the masked flags equal 16.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            // A provider returning anything but a String makes the cast throw.
            val title = titleProvider.invoke(composer, 0) as String
            ItemTextCardKt.ItemTextCard(
                modifier,
                title,
                subtitleProvider.invoke(composer, 0) as String,
                null,
                onClick,
                composer,
                6
            )
        }
        return Unit
    }
}
