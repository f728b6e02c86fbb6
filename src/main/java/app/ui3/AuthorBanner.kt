/*
 * Draws a tappable author row: a tinted label, a small circular avatar and the author's name, all
 * coloured from one seed colour. The name and avatar source come in as lambdas and are read while
 * the row composes, so callers hand over functions rather than values. A tap anywhere on the row
 * calls onAuthorClick through a pointer-input tap detector.
 */
package app.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.buildImageRequest
import app.ui.image.ImageV3
import com.toonwave.toonapp.R

object AuthorBanner {
    @Composable
    fun AuthorSection(
        modifier: Modifier = Modifier,
        seedColor: Color,
        author: () -> String,
        authorImage: () -> Any?,
        onAuthorClick: () -> Unit,
    ) {
        // The pointerInput key is Unit, so the tap detector is launched once and keeps calling the
        // onAuthorClick it captured then; a different lambda passed on a later recomposition does
        // not restart it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .pointerInput(Unit) { detectTapGestures { onAuthorClick() } },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label uses the seed colour at 60% alpha, with line height equal to its 12sp font
            // size.
            Text(
                text = stringResource(id = R.string.author_tips),
                color = seedColor.copy(alpha = 0.6f),
                fontSize = 12.sp,
                letterSpacing = 0.sp,
                lineHeight = 12.sp
            )

            // The request is set up by calling prepare and then setting fallbackRes to the default
            // avatar drawable. The 24dp image is clipped to a circle before the border is added,
            // so the 1dp border follows the same circle.
            ImageV3(
                data = buildImageRequest(authorImage()) { it.prepare(); it.fallbackRes = R.drawable.ic_avatar_default },
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .border(
                        1.dp,
                        seedColor.copy(alpha = 0.10f),
                        CircleShape
                    ),
                contentScale = ContentScale.Crop
            )

            // Filling the full width here takes whatever width the label and avatar leave, because
            // the Row measures this last child against the remaining space.
            Text(
                text = author(),
                modifier = Modifier.fillMaxWidth(1f),
                color = seedColor,
                fontSize = 12.sp
            )
        }
    }
}
