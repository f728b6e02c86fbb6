/*
 * Draws a bookshelf tab as a lazy list of comic cards, together with the selection marks and
 * dimming those cards use. content builds the list. invoke rebuilds it from loosely typed
 * arguments, casts each back and chooses whether the default isDisabled applies. Content, Divider
 * and SelectionToggle draw the pieces laid over a single card.
 */
package app.bookshelf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData

/** The list of a bookshelf tab and the marks drawn over its comics. */
@Suppress("UNCHECKED_CAST")
object ZoneTabRow {
    /**
     * A tab's comics, one card each; while [isSelectionMode] holds, each card shows whether it
     * [isChecked], and a disabled one is dimmed instead.
     */
    @JvmStatic
    @Composable
    fun content(
        comics: () -> List<ComicData>,
        isSelectionMode: () -> Boolean,
        isDisabled: (ComicData) -> Boolean = HomeLambda(0) as (ComicData) -> Boolean,
        isChecked: (ComicData) -> Boolean,
        onToggle: (ComicData) -> Unit,
    ) {
        // Adds 8 dp of padding above the first card and below the last.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
            // HomeLambda kinds 1 and 2 give each comic's key and content type. Stable keys keep a
            // card's state with its comic as the list changes.
            items(comics(), key = HomeLambda(1) as (ComicData) -> Any, contentType = HomeLambda(2) as (ComicData) -> Any?) { comic ->
                ComicItemContent(comic, isDisabled, isSelectionMode, isChecked, onToggle)
            }
        }
    }

    /**
     * The tab's list again with the arguments its restart lambda kept, typed as that lambda holds
     * them; bit 4 of [defaults] leaves isDisabled at its default.
     */
    @Composable
    operator fun invoke(
        comics: () -> Any?,
        isSelectionMode: () -> Unit,
        isDisabled: (Any?) -> Unit,
        isChecked: (Any?) -> Unit,
        onToggle: (Any?) -> Unit,
        defaults: Int,
    ) {
        val selectionMode = isSelectionMode as () -> Boolean
        val checked = isChecked as (ComicData) -> Boolean
        // When mask 4 is set, isDisabled is left at its default: defaults 6 uses HomeLambda(0),
        // while defaults 3 passes the caller's isDisabled.
        if (defaults and 4 != 0) {
            content(comics as () -> List<ComicData>, selectionMode, isChecked = checked, onToggle = onToggle)
        } else {
            content(comics as () -> List<ComicData>, selectionMode, isDisabled as (ComicData) -> Boolean, checked, onToggle)
        }
    }

    /** The check mark of a comic in selection mode. */
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier, checked: Boolean) {
        // Picks the selected or unselected icon, drawn at 20 dp.
        Image(painterResource(if (checked) R.drawable.ic_selected_auto else R.drawable.ic_unselect_auto), null, modifier.size(20.dp))
    }

    /** Dims a comic that cannot be selected. */
    @JvmStatic
    @Composable
    fun Divider(modifier: Modifier) {
        // A layer of the surface colour at 60% alpha, laid over the card.
        Box(modifier.background(MaterialTheme.colors.surface.copy(alpha = 0.6f)))
    }

    /** Covers a comic in selection mode, with its check mark at the top end. */
    @JvmStatic
    @Composable
    fun SelectionToggle(modifier: Modifier, checked: Boolean) {
        // The box covers the area the caller's modifier gives it, and the mark sits at its top
        // end, 12 dp in.
        Box(modifier) {
            Content(Modifier.align(Alignment.TopEnd).padding(12.dp), checked)
        }
    }
}
