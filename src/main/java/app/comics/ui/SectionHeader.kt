/*
 * Draws a section title row with a small trailing icon. ListItemWrapper offers a shorter form that
 * fills in the theme's content colour at 0.8 alpha. Only the icon can take taps, and only when a
 * handler is given; the title never does.
 */
package app.comics.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/**
 * A section's title with an icon at the end; the icon, named after the title for accessibility,
 * takes [onHeaderClick] when there is one.
 */
@Composable
fun SectionHeader(title: String, color: Color, arrowDrawable: Painter, onHeaderClick: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the icon leaves, which pushes the icon to the
        // far end.
        Text(title, Modifier.weight(1f), color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // Clip before clickable keeps the ripple round. With no handler, an empty Modifier is
        // chained, so the icon draws the same but ignores taps. The 4 dp padding sits inside the
        // click area, making a 24 dp target around the 16 dp glyph.
        Icon(
            painter = arrowDrawable,
            contentDescription = title,
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .then(if (onHeaderClick != null) Modifier.clickable(onClick = onHeaderClick) else Modifier)
                .padding(4.dp)
                .size(16.dp),
            tint = BackgroundBrushes.contentColor(0.6f),
        )
    }
}

/** List rows shared by the search sections. */
object ListItemWrapper {
    /** A header in the theme's content colour whose trailing icon runs [onTrailingClick]. */
    @Composable
    fun SectionHeader(title: String, trailingIcon: Painter, onTrailingClick: (() -> Unit)?) =
        SectionHeader(title, BackgroundBrushes.contentColor(0.8f), trailingIcon, onTrailingClick)
}
