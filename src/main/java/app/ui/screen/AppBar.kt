/*
 * Draws a 56 dp top bar on the theme's surface colour, with an optional bold title followed by
 * caller-supplied actions.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bg.AnimatedContentFunction

/** A top bar: the title, when not empty, then the actions, which fill the rest of the row. */
@Composable
fun AppBar(title: String, actions: AnimatedContentFunction) {
    // The matching content colour is computed once and used both by the Surface and as the value
    // handed to actions, so the actions can tint to match the title.
    val contentColor = contentColorFor(MaterialTheme.colors.surface)
    Surface(color = MaterialTheme.colors.surface, contentColor = contentColor) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty title emits no Text, so the actions start right after the 16 dp start
            // padding.
            if (title.isNotEmpty()) Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The row scope and the content colour are passed straight in as the actions'
            // arguments.
            actions(this, contentColor)
        }
    }
}
