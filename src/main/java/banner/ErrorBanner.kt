/*
 * Draws a centred end-of-chapter message over two outlined buttons, leaving what each button does
 * to the caller's callbacks.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The banner at the end of the reader's pages: on to the next chapter (onActionClick), or the menu (onClose). */
object ErrorBanner {
    @Composable
    fun Content(onClose: () -> Unit, onActionClick: () -> Unit) {
        // 24dp of padding surrounds the column, with 12dp between the message and the button row.
        Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            Text("End of chapter")
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Next chapter sits first in the row, then Menu, 16dp apart.
                OutlinedButton(onActionClick) { Text("Next chapter") }
                OutlinedButton(onClose) { Text("Menu") }
            }
        }
    }
}
