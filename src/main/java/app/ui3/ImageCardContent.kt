/*
 * Stores a full set of image-card arguments and, as a composable function value, passes them into
 * ImageCardBody each time it is invoked, so the card can be drawn later from the saved values
 * alone.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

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
): @Composable () -> Unit {
    /**
     * The stored arguments go in again; changed, changedArg and flags were the restart's flags.
     */
    @Composable override fun invoke() {
        // The arguments go in by position in field order, so reordering the constructor fields
        // means updating this call to match ImageCardBody's parameters.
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
            )
    }
}
