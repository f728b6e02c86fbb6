/*
 * Builds a cover image request and wraps the card's content area in a clickable rounded Surface
 * sized and coloured by the caller.
 */
package app.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.image.ImageRequestBuilder

/**
 * An image card of [width] by [height] dp on the packed colour [backgroundColor]: the image of
 * [imageData], the title, the subtitle, up to [count] of [items] as tags and the [extras].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ImageCardBody(
    modifier: Modifier,
    backgroundColor: Long,
    width: Float,
    height: Float,
    imageData: String,
    title: AnnotatedString,
    subtitle: String?,
    items: List<*>?,
    count: Int,
    extras: List<*>?,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The request is rebuilt only when imageData changes, loading at size 400 with a crossfade;
    // the context is captured on that build.
    val request = remember(imageData) { ImageRequestBuilder(context).size(400).data(imageData).crossfade(true).build() }
    // width and height are taken as dp, and backgroundColor is read as Compose's packed Color
    // value through its unsigned bits.
    Surface(onClick = onClick, modifier = modifier.size(width.dp, height.dp), shape = RoundedCornerShape(8.dp), color = Color(backgroundColor.toULong())) {
        // Tags and extras arrive untyped, so each element becomes its toString text; null lists
        // stay null.
        ImageCardContentArea(Modifier, request, title, subtitle, items?.map { it.toString() }, count, extras?.map { it.toString() })
    }
}
