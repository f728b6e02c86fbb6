/*
 * Lets a subcompose image scope serve as the content of an animated visibility block.
 */
package images

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.SubcomposeAsyncImageContent

/** The loaded image of a subcompose scope, drawn inside the visibility animation that shows it. */
class ImageSubcompose(private val scope: SubcomposeAsyncImageScope, private val kind: Int) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibility: AnimatedVisibilityScope) {
        // Draws the painter for the image request's current state inside the caller's animated
        // block.
        scope.SubcomposeAsyncImageContent()
    }
}
