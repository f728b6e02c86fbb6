/*
 * Turns a ComicData into a ComicListItem row with a transparent background. It passes the cover,
 * the name run through highlight(), the description as the author line and the category as the
 * tags.
 */
package app.comics.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui3.highlight
import com.wnacgtag.comics.common.model.ComicData

/** A comic found or offered: its row, with the words the search matched marked in the title. */
@Composable
fun ComicItem(result: ComicData, onClick: () -> Unit) {
    ComicListItem(Modifier, Color.Transparent, result.cover, result.name.highlight(), result.description, result.category, onClick)
}
