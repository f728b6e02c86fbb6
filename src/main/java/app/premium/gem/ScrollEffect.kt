/*
 * Wraps a dialog's content in a vertically scrolling column, so a long body stays reachable on
 * short screens.
 */
package app.premium.gem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import app.compose.asContent
import dialog.DialogScope

/** A dialog's body that scrolls: the [content] given, in a column taller than the screen if need be. */
class ScrollEffect(private val content: Function2<*, *, *>, private val dialog: DialogScope, private val extra: Any?) {
    @Composable
    operator fun invoke() {
        // rememberScrollState keeps the scroll position across recompositions. The content is
        // adapted to a no-argument composable before it is called.
        Column(androidx.compose.ui.Modifier.verticalScroll(rememberScrollState())) { content.asContent<@Composable () -> Unit>()() }
    }
}
