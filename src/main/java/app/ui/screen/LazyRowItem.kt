/*
 * Renders a horizontally scrolling row as a single lazy-list item. One remembered list state
 * drives both the row's scrolling and its decoration modifier. The row's item content is built
 * from the source and the two click callbacks, and it is remembered against those three values, so
 * it is rebuilt only when one of them changes.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import decoration.listDecoration
import decorationstate.ListStateAdapter
import decorationstyle.ListDecorationStyle
import app.home.ItemListSource

class LazyRowItem(
    val items: ItemListSource,
    val onHeaderClick: () -> Unit,
    val onItemClick: (id: String?) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // ListStateAdapter wraps this same state, so the decoration follows the row's actual
        // scroll position.
        val listState = rememberLazyListState()
        // One value sets both the gap between items and the padding under the row.
        val itemSpacing = 12.dp

        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = itemSpacing)
            .listDecoration(ListStateAdapter(listState), ListDecorationStyle())
        val rowContent = remember(items, onHeaderClick, onItemClick) {
            RowItemsContent(items, onHeaderClick, onItemClick)
        }

        LazyRow(
            modifier = rowModifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            content = rowContent
        )
    }
}
