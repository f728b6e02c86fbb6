/*
 * Renders one lazy-list entry as a text card inset 16 dp on each side, with a title from
 * titleProvider, a subtitle from a composable lambda, and no bottom-start block.
 */
package app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ItemTextCard
import app.home.ItemTitleSource

class PaddedLazyItem(
    val titleProvider: ItemTitleSource,
    val subtitleProvider: @Composable () -> String,
    val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        // The title provider's result is cast to String, so any other type throws a
        // ClassCastException.
        ItemTextCard(
            modifier = modifier,
            title = titleProvider() as String,
            subtitle = subtitleProvider(),
            bottomStartBlock = null,
            onClick = onClick,
        )
    }
}
