/*
 * Shows one comic as a card and layers selection overlays on top of it. Clicking the card calls
 * onToggle. A selected comic gets a full-size ZoneTabRow.Divider, and in selection mode an
 * unselected comic gets a clickable SelectionToggle showing isChecked.
 */
package app.bookshelf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ComicCard
import app.ui3.highlight
import com.wnacgtag.comics.common.model.ComicData

@Composable
fun ComicItemContent(
    comic: ComicData,
    isSelected: (ComicData) -> Boolean,
    isSelectionMode: () -> Boolean,
    isChecked: (ComicData) -> Boolean,
    onToggle: (ComicData) -> Unit
) {
    // IntrinsicSize.Max sizes the Box to the card's height, so the overlays' fillMaxSize covers
    // exactly the card and does not stretch further.
    Box(Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
        ComicCard(
            Modifier.padding(horizontal = 8.dp),
            cover = comic.cover,
            title = comic.name.highlight(),
            description = comic.description,
            category = comic.category,
            maxLines = 3,
            onClick = {
                onToggle(comic)
            }
        )
        if(isSelected(comic)) ZoneTabRow.Divider(Modifier.fillMaxSize())
        // Selected comics are excluded here, so the Divider and the toggle never stack on the same
        // item.
        if (isSelectionMode() && !isSelected(comic)) {
            val currentComic = comic
            val isChecked = isChecked(currentComic)

            ZoneTabRow.SelectionToggle(
                modifier = Modifier.fillMaxSize().clickable { onToggle(comic) },
                checked = isChecked,
            )
        }
    }
}
