/*
 * Draws a flat, rounded, full-width card with a one-line title, a dimmed subtitle and an optional
 * caller-supplied block stacked below.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/** A card with a title, a two-line subtitle and an optional block under them; a tap runs onClick. */
@Composable
fun ItemTextCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    bottomStartBlock: (@Composable () -> Unit)?,
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the 4dp gaps above and below sit outside the tappable
    // area; elevation 0 keeps the card flat.
    Card(modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick), shape = RoundedCornerShape(8.dp), elevation = 0.dp) {
        Column(Modifier.padding(12.dp)) {
            // Long titles are cut to one line with an ellipsis.
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = BackgroundBrushes.contentColor(0.6f), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null block adds nothing, leaving just the two text lines.
            bottomStartBlock?.invoke()
        }
    }
}
