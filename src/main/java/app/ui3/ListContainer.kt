/*
 * Places a section's content in a full-width box with 8dp above and below.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Holds a section's content below its header. */
object ListContainer {
    @Composable
    fun Show(content: @Composable () -> Unit) {
        // The box sets no alignment, so content sits at the top start.
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp)) { content() }
    }
}
