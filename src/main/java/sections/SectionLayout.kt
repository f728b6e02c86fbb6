/*
 * Draws a dialog card: a rounded surface in the theme's surface colour, holding a padded column
 * with the caller's body above a close button.
 */
package sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.premium.gem.ScrollEffect

/** A dialog's card: its scrolling body over a close button. */
@Composable
fun SectionLayout(modifier: Modifier?, content: ScrollEffect, onClose: () -> Unit) {
    // A null modifier gives the card no size of its own, so it wraps its content.
    Surface(modifier ?: Modifier, RoundedCornerShape(16.dp), MaterialTheme.colors.surface) {
        Column(Modifier.padding(16.dp)) {
            content()
            // The full-width box aligns the button to the trailing edge.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) { TextButton(onClick = onClose) { Text("Close") } }
        }
    }
}
