/*
 * Renders one of several text-bearing composables, chosen by an integer variant. Each is given the
 * same modifier and a text supplier that is read lazily.
 */
package app.bookshelf

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.comics.ui.animatedText
import app.home.hintText
import app.invite.InviteButton
import app.manga.ui.ExpandableDescription
import app.reader.ReaderActionButton
import app.search.SearchLabel

class LabelContent(
    private val modifier: Modifier,
    private val text: () -> String,
    private val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variants 0 to 5 each map to a specific composable. Any other value, negatives included,
        // falls through to SearchLabel.
        when (variant) {
            0 -> SearchHintText(modifier, text)
            1 -> ExpandableDescription(modifier, text)
            2 -> hintText(modifier, text)
            3 -> InviteButton(modifier, text)
            4 -> animatedText(modifier, text)
            5 -> ReaderActionButton(modifier, text)
            else -> SearchLabel(modifier, text)
        }
    }
}
