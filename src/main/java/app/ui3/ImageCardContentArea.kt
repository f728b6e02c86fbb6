/*
 * Lays out a card's image beside a column of text lines, omitting each optional line when it has
 * nothing to show.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.ImageRequest
import app.theme.BackgroundBrushes
import app.ui.image.ImageV3

/** The inside of an image card: the image, then the title, subtitle, up to [count] tags and the extras. */
@Composable
fun ImageCardContentArea(
    modifier: Modifier,
    request: ImageRequest,
    title: AnnotatedString,
    subtitle: String?,
    tags: List<String>?,
    count: Int,
    extras: List<String>?,
) {
    Row(modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // 100dp tall at a 0.75 ratio gives a 75dp-wide image, cropped to fill.
        ImageV3(request, null, Modifier.height(100.dp).aspectRatio(0.75f), ContentScale.Crop)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title keeps the spans of its AnnotatedString and ellipsizes after two lines.
            Text(title, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null subtitle adds no line.
            subtitle?.let { Text(it, fontSize = 12.sp, color = BackgroundBrushes.textColor(0.5f), maxLines = 2) }
            // Only the first count tags show, each prefixed with #: count 2 over [a, b, c] gives
            // "#a  #b". A count of 0 hides the line, and a negative count makes take throw.
            tags?.take(count)?.takeIf { it.isNotEmpty() }?.let { Text(it.joinToString("  ") { tag -> "#$tag" }, fontSize = 10.sp) }
            // Extras join with a middle dot and vanish when null or empty.
            extras?.takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · "), fontSize = 10.sp, color = BackgroundBrushes.textColor(0.5f)) }
        }
    }
}
