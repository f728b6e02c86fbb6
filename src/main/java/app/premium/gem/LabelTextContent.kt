/*
 * Renders a String label as bold 18sp text across the full available width, with an
 * AnimatedContentScope receiver for use as AnimatedContent content.
 */
package app.premium.gem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The color is the content color for the surface, at 90% alpha so the label is slightly muted.
 */
val LabelTextContent: @Composable AnimatedContentScope.(String) -> Unit = { label ->
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(1.0f),
        color = contentColorFor(MaterialTheme.colors.surface).copy(alpha = 0.9f),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    )
}
