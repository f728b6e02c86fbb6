package asyncimage

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** The scope of a subcomposed image, as the settings name it. */
typealias AsyncImageScope = SubcomposeAsyncImageScope

/** The state of an image that has loaded. */
typealias AsyncSuccess = AsyncImagePainter.State.Success
