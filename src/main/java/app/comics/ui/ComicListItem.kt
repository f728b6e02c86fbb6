/*
 * Lays out one comic row: a fixed 72 by 96 dp rounded cover on the left and a column of text on
 * the right. The row and the cover are both handed onClick. The author and tag lines are optional
 * and are left out when missing.
 */
package app.comics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes
import images.CoverImageContent

/** A comic as a row: the cover, then the title, the author line and the tags. */
@Composable
fun ComicListItem(
    modifier: Modifier,
    background: Color,
    image: String,
    title: AnnotatedString,
    author: String?,
    tags: List<String>?,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so it wraps the whole row. The background is drawn before
    // clickable so the ripple shows over it, and the padding sits inside the tap area.
    Row(
        modifier = modifier.fillMaxWidth().background(background).clickable(onClick = onClick).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The cover is handed the same onClick as the row, with no content description.
        CoverImageContent.display(Modifier.size(72.dp, 96.dp).clip(RoundedCornerShape(8.dp)), null, image, onClick)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (author != null) {
                Text(author, color = BackgroundBrushes.contentColor(0.6f), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // isNullOrEmpty also smart-casts tags to non-null, and an empty list shows no line
            // rather than a blank one. For example, ["Action", "Drama"] shows "Action · Drama" on
            // one line, cut off without an ellipsis.
            if (!tags.isNullOrEmpty()) {
                Text(tags.joinToString(" · "), color = BackgroundBrushes.contentColor(0.4f), fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}
