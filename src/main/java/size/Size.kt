/*
 * Describes target image sizes in pixels and the resolvers that supply them: a fixed size, the
 * display's size, or a laid-out view's size. It also holds the precision and scale choices.
 */
package size

import android.content.Context

/** A length in pixels. */
class Dimension(@JvmField val px: Int)

class Size(@JvmField val width: Dimension, @JvmField val height: Dimension)

/** Gives the size to load an image at. */
interface SizeResolver {
    fun size(): Size
}

class FixedSizeResolver(private val size: Size) : SizeResolver {
    override fun size() = size
}

/** The size of the display. */
class DisplaySizeResolver(private val context: Context) : SizeResolver {
    /**
     * Reads the display metrics on every call instead of keeping them.
     */
    override fun size(): Size = context.resources.displayMetrics.let { Size(Dimension(it.widthPixels), Dimension(it.heightPixels)) }
}

/** The size of a view, once it is laid out. */
interface ViewSizeResolver : SizeResolver

enum class Precision { EXACT, INEXACT, AUTOMATIC }

enum class Scale { FILL, FIT }
