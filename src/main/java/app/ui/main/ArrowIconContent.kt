/*
 * Draws the right-arrow icon with "more" as its content description; the auto-mirrored variant
 * flips for right-to-left layouts. Its arguments are not read.
 */
package app.ui.main

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import content.LazyItemContent

object ArrowIconContent : LazyItemContent {
    @Composable
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        run {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                "more",
            )
        }
        return Unit
    }
}
