/*
 * A fun interface, so a lambda of row scope and colour can serve as an app bar's actions.
 */
package bg

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The actions of an app bar: drawn in its row, given the bar's content colour. */
fun interface AnimatedContentFunction {
    @Composable
    operator fun invoke(receiver: RowScope, color: Color)
}
