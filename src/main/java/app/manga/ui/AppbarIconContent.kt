/*
 * Renders an app bar icon button that tints the icon with the stored color and runs the stored
 * click callback; none of the invoke arguments are read.
 */
package app.manga.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.compose.AnimatedContentFunction

class AppbarIconContent(
    val tint: Color,
    val onClick: () -> Unit,
) : AnimatedContentFunction {

    @Composable
    override fun invoke(
        rowScope: Any?,
        color: Any?,
        composer: Composer?,
        intValue: Int,
    ) {
        IconButton(onClick = onClick) {
            AppbarIcon(tint)
        }
    }
}
