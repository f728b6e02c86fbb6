/*
 * Draws a reader header below the status bar. A centred bold title, cut to one line with an
 * ellipsis, sits above a lightly tinted row holding the subtitle and a back button. The subtitle
 * takes all the width the button leaves, which keeps the button at the row's end.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ReaderHeaderBar(
    title: String,
    subtitle: String,
    onBack: () -> Unit,
    isEnabled: Boolean
) = Column(
    Modifier
        .fillMaxWidth()
        .windowInsetsPadding(WindowInsets.statusBars),
    Arrangement.Top,
    Alignment.CenterHorizontally
) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // The tint is onSurface at 8% alpha, so it follows the theme. The end padding is smaller than
    // the start because the icon button adds its own space around the icon.
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f), RectangleShape)
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = subtitle,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        // isEnabled reaches only BackIconContent; a click always calls onBack.
        IconButton(onClick = onBack) { BackIconContent(isEnabled).invoke() }
    }
}
