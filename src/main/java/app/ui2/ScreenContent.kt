/*
 * Draws a card header row with a bold title at the start and a smaller primary-coloured action
 * text at the end, both read from their providers on every composition.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A card's header: the title [first] and the action [second]; tapping the action hands the title to [onClick]. */
class ScreenContent(
    private val first: () -> String,
    private val second: () -> String,
    private val onClick: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SpaceBetween pushes the two texts to opposite edges of the 16dp-padded row.
        Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(first(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The click calls first() again, so onClick receives whatever the title provider
            // returns at the moment of the tap.
            Text(second(), Modifier.clickable { onClick(first()) }, color = MaterialTheme.colors.primary, fontSize = 12.sp)
        }
    }
}
