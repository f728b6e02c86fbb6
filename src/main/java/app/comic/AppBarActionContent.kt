/*
 * Draws an icon button tinted with the given colour whose press runs onClick, through a
 * DispatchFunction0 wrapper that remember keeps across recompositions.
 */
package app.comic

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.vip.DispatchFunction0
import app.functions.AnimatedContentFunction
import app.icons.TintedIconContent

class AppBarActionContent(
    private val onClick: () -> Unit
) : AnimatedContentFunction {
    @Composable
    override fun invoke(
        rowScope: Any?,
        tint: Any?,
        composerArg: Composer?,
        changedArg: Int
    ): Any {
        // The tint argument must be a Color or this cast throws; rowScope and changedArg are not
        // read.
        val color = tint as Color
        // The click is rebuilt only when onClick changes.
        val click = remember(onClick) { DispatchFunction0(onClick, 18) }
        IconButton(onClick = { click() }) { TintedIconContent(color)() }
        return Unit
    }
}
