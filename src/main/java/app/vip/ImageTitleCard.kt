/*
 * Draws a tappable rounded card for one image item. The image request is built once per
 * `imageData` value and kept across recompositions. The card body comes from
 * `RecommendCardContent`, given the width, request and title. Clicks go straight to `onClick`
 * through a remembered interaction source.
 */
package app.vip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.image.CachePolicy
import app.image.ImageRequest
import app.image.ImageRequestBuilder
import app.theme.BackgroundBrushes

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun drawImageCard(
    modifier: Modifier,
    maxWidth: Float,
    imageData: String,
    title: String,
    subtitle: String,
    tags: List<String>?,
    style: Int,
    onClick: () -> Unit
) {

    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // Keyed on `imageData`, so the request is rebuilt only when the image source changes. The
    // context is captured when the request is built.
    val imageRequest = remember(imageData) {
        ImageRequestBuilder(context)
            .data(imageData)
            .crossfade(true)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }


    Surface(
        onClick = onClick,
        interactionSource = interactionSource,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = BackgroundBrushes.overlayColor(0.05f),
        border = BorderStroke(0.5.dp, color = MaterialTheme.colors.primary.copy(alpha = .1f)),
        elevation = 0.dp
    ) {
        // `RecommendCardContent(...)` returns something callable, and the trailing `()` invokes it
        // right away inside the Surface's content slot.
        RecommendCardContent(maxWidth, imageRequest, title)()
    }
}
