package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Holds every argument needed to call ImageCardBody again later.
 */
class ImageCardContent(
    val modifier: Modifier,
    val backgroundColor: Long,
    val width:Float,
    val height:Float,
    val imageData: String,
    val title: AnnotatedString,
    val subtitle: String?,
    val items: List<*>?,
    val count: Int,
    val extras: List<*>?,
    val onClick: ()->Unit,
    val changed: Int,
    val changedArg: Int,
    val flags: Int
): Function2<Composer, Int, Unit>  {
    /**
     * `force` is ignored. `changed or 1` sets the low bit of the changed mask, so the body
     * recomposes instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) {
        ImageCardBody(
            modifier,
            backgroundColor,
            width,
            height,
            imageData,
            title,
            subtitle,
            items,
            count,
            extras,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedArg),
            flags)
    }
}
