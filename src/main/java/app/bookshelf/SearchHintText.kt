package app.bookshelf

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/** A search field's hint: one faded line. */
@Composable
fun SearchHintText(modifier: Modifier, text: () -> String) {
    // The hint is read at each composition, and a long hint ends in an ellipsis.
    Text(text(), modifier, color = BackgroundBrushes.contentColor(0.5f), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
