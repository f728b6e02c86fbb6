/*
 * Gives a ComposableContent the full width and 8dp of vertical padding; invoking the object draws
 * it.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.ComposableContent

/** The frame of a list's section: its content across the width, with room above and below. */
object ListItemWrapper {
    @Composable
    operator fun invoke(content: ComposableContent) {
        // The content's return value is ignored; only what it draws matters.
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp)) { content() }
    }
}
