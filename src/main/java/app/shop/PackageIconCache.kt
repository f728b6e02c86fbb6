/*
 * vector is null until a caller assigns it, and after that every reader shares it.
 */
package app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The special pack's background shape, built once. */
object PackageIconCache {
    var vector: ImageVector? = null
}

/** A thin bar filled to [progress] (0 to 1) of its width. */
@Composable
fun Spacers(modifier: Modifier, progress: Float) {
    // CircleShape rounds the ends of the track, and the fill inside is clipped with it.
    Box(modifier.fillMaxWidth().height(4.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.3f))) {
        // The fill spans that fraction of the track, clamped to 0 to 1: 0.25 fills a quarter, 1.4
        // the whole bar, and -0.2 nothing.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().background(Color.White))
    }
}
