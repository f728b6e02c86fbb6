// Stand-in for coil-compose's subcompose image states (coil 2 is Android-only and not served for
// the JVM): the states a loading image goes through, and the scope's content that draws the
// loaded painter, whose state tells whether it has loaded.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

abstract class AsyncImagePainter : Painter() {
    /** The loading state, read in composition so that a change recomposes its readers. */
    abstract val state: androidx.compose.runtime.State<State>

    sealed class State {
        object Empty : State()
        class Loading(val painter: Painter?) : State()
        // Success keeps only the painter; coil's Success also carries the request's SuccessResult,
        // as its Error carries an ErrorResult.
        class Success(val painter: Painter) : State()
        class Error(val painter: Painter?) : State()
    }
}

/** The scope of a subcomposed image: the painter it loaded and how to draw it. */
interface SubcomposeAsyncImageScope : BoxScope {
    val painter: AsyncImagePainter
    val contentDescription: String?
    val contentScale: ContentScale
}

/** Draws the scope's painter as the image it loaded. */
@Composable
fun SubcomposeAsyncImageScope.SubcomposeAsyncImageContent(modifier: Modifier = Modifier) =
    Image(painter, contentDescription, modifier, contentScale = contentScale)
