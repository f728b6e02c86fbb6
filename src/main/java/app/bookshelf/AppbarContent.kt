/*
 * Draws the bookshelf app bar with the edit action placed at its end.
 */
package app.bookshelf

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.comic.AppBarActionContent
import app.ui.screen.AppBar
import bg.AnimatedContentFunction

/** The bookshelf's app bar: its title and the edit action, [onSearch], that starts or ends selecting. */
@Composable
fun AppbarContent(onSearch: () -> Unit, onBack: () -> Boolean) {
    // The weighted spacer takes the free width, which pushes the action to the end.
    AppBar("Bookshelf", AnimatedContentFunction { scope, color ->
        with(scope) { Spacer(Modifier.weight(1f)) }
        AppBarActionContent(onSearch)(scope, color, null, 0)
    })
}
