/*
 * The text arrives as a lambda and is read when SearchLabel composes; anything longer than one
 * line is cut and ends in an ellipsis, drawn at 14 sp.
 */
package app.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/** A search label: one line in the content colour. */
@Composable
fun SearchLabel(modifier: Modifier, text: () -> String) {
    Text(text(), modifier, color = BackgroundBrushes.contentColor(0.8f), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
