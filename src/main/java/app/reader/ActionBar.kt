/*
 * Holds shared action bar pieces, such as a one-line bold title.
 */
package app.reader

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** The pieces of an action bar. */
object ActionBar {
    /** The bar's title: one bold line, cut with an ellipsis when too long. */
    @Composable
    fun Title(text: String) {
        // maxLines 1 with Ellipsis cuts a long title with an ellipsis instead of wrapping it.
        Text(text, fontSize = 18.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
