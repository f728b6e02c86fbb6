/*
 * Lazy list item content that shows an item text card with 16 dp horizontal padding, reading title
 * and subtitle from the two providers on each composition and passing onClick through.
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

class PaddedItemContent(
    val titleProvider: ItemTitleSource,
    val subtitleProvider: (Composer, Int) -> Any?,
    val onClick: () -> Unit
) : LazyItemContent {

    @Composable
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // Recomposition is skipped only when the composer is skipping and the masked change flags
        // equal 16.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(horizontal = 16.dp)
            // Both providers must return a String, or the casts throw.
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
