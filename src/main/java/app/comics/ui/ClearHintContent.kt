/*
 * Draws a tappable "Clear" label inside a fully rounded outline. A tap calls clearAction and
 * nothing else, so the caller decides what clearing does.
 */
package app.comics.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The pill beside the search field that clears the query, outlined with [strokeBrush]. */
@Composable
fun ClearHintContent(strokeBrush: Brush, clearAction: () -> Unit) {
    // Clip comes first so the press ripple stays inside the pill. Padding comes after clickable,
    // so the whole padded pill takes the tap, not just the text.
    Text(
        text = "Clear",
        color = Color(0xFF3D67F6),
        fontSize = 14.sp,
        modifier = Modifier
            .clip(RoundedCornerShape(50.dp))
            .border(1.dp, strokeBrush, RoundedCornerShape(50.dp))
            .clickable(onClick = clearAction)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
