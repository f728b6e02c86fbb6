package app.manga.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.asContent

/**
 * Content shown while something is visible, by [caseIndex]. Case 0 is the bookshelf's edit bar:
 * [titleProvider] selects every comic of the tab, [subtitleProvider] asks to remove the selected
 * ones and [isSelectedProvider] leaves selection mode.
 */
class VisibilityContent(
    titleProvider: () -> Any?,
    subtitleProvider: () -> Any?,
    isSelectedProvider: () -> Any?,
    caseIndex: Int,
) : Function3<Any?, Composer, Int, Any?> by editBar(titleProvider, subtitleProvider, isSelectedProvider).asContent()

private fun editBar(onSelectAll: () -> Any?, onRemove: () -> Any?, onCancel: () -> Any?): @Composable (Any?) -> Unit = {
    Surface(elevation = 8.dp) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedButton(onClick = { onCancel() }, Modifier.weight(1f)) { Text("Cancel") }
            OutlinedButton(onClick = { onSelectAll() }, Modifier.weight(1f)) { Text("Select all") }
            Button(onClick = { onRemove() }, Modifier.weight(1f)) { Text("Delete", color = MaterialTheme.colors.onPrimary) }
        }
    }
}
