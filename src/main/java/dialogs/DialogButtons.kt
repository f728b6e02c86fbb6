/*
 * Draws a rounded dialog card with an optional title and message over a right-aligned cancel and
 * confirm pair. Colours left unspecified fall back to the Material theme's surface and primary
 * colours.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A dialog's card: an optional title and message over its cancel and confirm buttons. */
@Composable
fun DialogButtons(
    title: String? = null,
    message: String? = null,
    cancelText: String? = null,
    confirmText: String? = null,
    backgroundColor: Color = Color.Unspecified,
    confirmColor: Color = Color.Unspecified,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor.takeOrElse { MaterialTheme.colors.surface },
    ) {
        Column(Modifier.padding(20.dp)) {
            // A null title or message is left out entirely, with no space kept for it.
            if (title != null) Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 12.dp))
            if (message != null) Text(message)
            // End arrangement puts both buttons at the right, cancel first.
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                // Both buttons always show, labelled "Cancel" and "Confirm" when no text is given.
                TextButton(onClick = onCancel) { Text(cancelText ?: "Cancel") }
                TextButton(onClick = onConfirm) {
                    // Only the confirm label is tinted; the cancel label keeps the TextButton's
                    // default colour.
                    Text(confirmText ?: "Confirm", color = confirmColor.takeOrElse { MaterialTheme.colors.primary })
                }
            }
        }
    }
}
