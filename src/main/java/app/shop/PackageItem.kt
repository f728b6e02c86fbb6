/*
 * Lays out one item in a ConstraintLayout: a one-line title, a white rounded panel holding two
 * labelled slots joined by a plus icon, and on the end side a gradient shape behind a description
 * and a struck-through date. The constraint objects in this package link each reference to the
 * edges of the others. Composition order sets drawing order, so the Spacer draws under the Row and
 * the Image under the text column. A positive progress adds a Spacers element last, on top.
 */
package app.shop

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun PackageItem(
    title: String,
    progress: Float,
    downloadText: String,
    installText: String,
    description: String,
    date: String
) {
    ConstraintLayout {
        // References map to roles by usage, not name: dl is the title, body the white panel, head
        // the Row, text the gradient Image, icon the text column and graph the progress element.
        val (head, body, dl, icon, text, graph) = createRefs()
        Text(
            title,
            Modifier.constrainAs(dl, TopAnchorConstraint(icon)),
            Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // White panel fitted to the Row's top, start and bottom and stretched to the parent's end;
        // clip precedes background, so the fill gets 8dp rounded corners.
        Spacer(Modifier.clip(RoundedCornerShape(8.dp)).constrainAs(body, FillParentConstraint(head)).background(Color.White))
        // Row sits below the title and ends at the gradient image's start; padding applies inside
        // that constrained box.
        Row(Modifier.constrainAs(head, EndAnchorConstraint(dl, text)).padding(start = 12.dp).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both columns take weight 1f, so they split the width left after the icon equally.
            Column(Modifier.weight(1f), Arrangement.spacedBy(4.dp), Alignment.CenterHorizontally) {
                Surface(shape = RoundedCornerShape(8.dp), color = Color(0xFFFFF2C9), border = BorderStroke(1.dp, Color(0xFFD9C78B))) {}
                Text(downloadText, Modifier, Color(0xFFB3921E), fontSize = 10.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 10.sp)
            }
            Icon(Icons.Default.Add, null, tint = Color(0xFFEBB471))
            Column(Modifier.weight(1f), Arrangement.spacedBy(4.dp), Alignment.CenterHorizontally) {
                Surface(shape = RoundedCornerShape(8.dp), color = Color(0xFFFFF2C9), border = BorderStroke(1.dp, Color(0xFFD9C78B))) {}
                Text(installText, Modifier, Color(0xFFB3921E), fontSize = 10.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 10.sp)
            }
        }
        // Background shape, built once and cached
        val background = PackageIconCache.vector ?: ImageVector.Builder(
            name = "Specialpackbgitem",
            defaultWidth = 270.dp,
            defaultHeight = 224.dp,
            viewportWidth = 270f,
            viewportHeight = 224f
        ).apply {
            // Start and end offsets share x=145, so the gradient runs straight down from y=0 to
            // y=224, the full viewport height.
            path(
                fill = Brush.linearGradient(
                    0f to Color(0xFFE1432F),
                    1f to Color(0xFFEA7D48),
                    start = Offset(145f, 0f),
                    end = Offset(145f, 224f)
                )
            ) {
                // Outline goes down a slanted left edge to (0,224), along the bottom, then up the
                // right side, where 270 - 247.822 = 22.178 gives corner radii of about 22 units.
                moveTo(75.424f, 16.124f)
                lineTo(23.18f, 200.225f)
                lineTo(0f, 224f)
                lineTo(247.822f, 224f)
                curveTo(260.07f, 224f, 270f, 214.07f, 270f, 201.822f)
                lineTo(270f, 22.178f)
                curveTo(270f, 9.93f, 260.07f, -0f, 247.822f, -0f)
                lineTo(96.76f, -0f)
                curveTo(86.843f, -0f, 78.132f, 6.583f, 75.424f, 16.124f)
                close()
            }
        }.build().also { PackageIconCache.vector = it }
        // FillBounds stretches the 270x224 viewport to the box BottomAnchorConstraint derives from
        // the text column, so the aspect ratio is not kept.
        Image(background, null, Modifier.constrainAs(text, BottomAnchorConstraint(icon)), Alignment.Center, ContentScale.FillBounds, 1f, null)
        Column(Modifier.constrainAs(icon, StartAnchorConstraint).padding(horizontal = 12.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
            Text(description, Modifier, Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp)
            Text(date, Modifier, Color.White.copy(alpha = 0.6f), fontSize = 14.sp, textDecoration = TextDecoration.LineThrough, lineHeight = 14.sp)
        }
        // Zero, negative or NaN progress fails this check, so no progress element is composed.
        if (progress > 0f) {
            Spacers(Modifier.constrainAs(graph, OffsetConstraint), progress)
        }
    }
}
