package app.image

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import ib.ValueHolder
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Headers
import size.Precision
import size.Scale
import size.SizeResolver
import transition.TransitionFactory

/** What to load and how, as [ImageRequestBuilder] resolved it; `app.ui.image.ImageV3` shows it. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any,
    @JvmField val target: ValueHolder?,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val precision: Precision,
    @JvmField val transformations: List<*>,
    @JvmField val transitionFactory: TransitionFactory?,
    @JvmField val headers: Headers,
    @JvmField val tags: Tags,
    @JvmField val allowHardware: Boolean,
    @JvmField val defaultHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val allowConversion: Boolean,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
    @JvmField val interceptorDispatcher: CoroutineDispatcher,
    @JvmField val fetcherDispatcher: CoroutineDispatcher,
    @JvmField val decoderDispatcher: CoroutineDispatcher,
    @JvmField val transformationDispatcher: CoroutineDispatcher,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val sizeResolver: SizeResolver,
    @JvmField val scale: Scale,
    @JvmField val overlay: OverlayContent,
    @JvmField val width: Int?,
    @JvmField val height: Int?,
    @JvmField val options: RequestOptions,
    @JvmField val defaults: ImageDefaults,
) {
    /** The drawable shown when there is nothing to load or loading fails; 0 for none. */
    @JvmField var fallbackRes: Int = 0
}

/** The values a builder set itself, kept apart from the resolved ones. */
class RequestOptions(
    @JvmField val sizeResolver: SizeResolver?,
    @JvmField val scale: Scale?,
    @JvmField val decoderFactory: TransitionFactory?,
    @JvmField val precision: Precision?,
    @JvmField val memoryCachePolicy: CachePolicy?,
)

/** Values attached to a request by type. */
class Tags(@JvmField val values: Map<*, *>) {
    companion object {
        @JvmField val EMPTY = Tags(emptyMap<Any, Any>())
    }
}

/** Extra named values handed on with a request. */
class OverlayContent(@JvmField val entries: Map<*, *>) {
    companion object {
        @JvmField val EMPTY = OverlayContent(emptyMap<Any, Any>())
    }
}

/** The data of a request that names nothing to load. */
object EmptyData
