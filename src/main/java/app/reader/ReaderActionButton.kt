/*
 * Draws a reader action's label as bold, single-line text on a rounded surface in the theme's
 * primary colour.
 */
package app.reader

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The label of a reader action: [text] on a rounded primary-coloured button face. */
@Composable
fun ReaderActionButton(modifier: Modifier, text: () -> String) {
    Surface(modifier, RoundedCornerShape(20.dp), MaterialTheme.colors.primary) {
        // text is read on each composition, so a caller can pass a changing label; maxLines = 1
        // keeps it to one line.
        Text(text(), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}
