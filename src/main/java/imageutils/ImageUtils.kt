/*
 * Shared image values, created once, that Java callers read as static fields.
 */
package imageutils

import android.graphics.Bitmap
import app.image.ImageDefaults
import okhttp3.Headers

object ImageUtils {
    /** The bitmap configs a decoder may use. */
    @JvmField val bitmapConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGB_565)

    /**
     * A header set with no entries, built once.
     */
    @JvmField val emptyHeaders: Headers = Headers.Builder().build()
}

object DefaultValues {
    @JvmField val imageDefaults = ImageDefaults()
}
