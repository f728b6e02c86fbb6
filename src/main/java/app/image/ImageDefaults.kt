package app.image

import android.graphics.Bitmap
import app.image.CachePolicy.ENABLED
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import size.Precision
import transition.TransitionFactory

/** The options an image request takes when its builder sets none. */
class ImageDefaults(
    @JvmField val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @JvmField val precision: Precision = Precision.AUTOMATIC,
    @JvmField val decoderFactory: TransitionFactory? = null,
    @JvmField val allowHardware: Boolean = true,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val diskCachePolicy: CachePolicy = ENABLED,
    @JvmField val memoryCachePolicy: CachePolicy = ENABLED,
    @JvmField val networkCachePolicy: CachePolicy = ENABLED,
    @JvmField val interceptorDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    @JvmField val fetcherDispatcher: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val decoderDispatcher: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val transformationDispatcher: CoroutineDispatcher = Dispatchers.IO,
)
