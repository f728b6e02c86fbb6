/*
 * Shows a description text collapsed to three lines with an ellipsis; a remembered expanded flag,
 * handed to the click handler, lifts that cap when true, and the size change is animated.
 */
package app.manga.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.SelectAllHandler

@Composable
internal fun ExpandableDescription(
    modifier: Modifier,
    description: () -> String,
) {
    // Starts false, so the first frame shows at most three lines.
    val expanded = remember { mutableStateOf(false) }
    // Built once with the same state and 12, so every recomposition keeps one handler.
    val onToggle = remember { SelectAllHandler(expanded, 12) }
    // Clickable comes before padding, so taps on the padding also reach the handler.
    Text(
        text = description(),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .animateContentSize(),
        fontSize = 12.sp,
        lineHeight = 18.sp,
        color = contentColorFor(MaterialTheme.colors.surface).copy(alpha = 0.6f),
        maxLines = if (expanded.value) Int.MAX_VALUE else 3,
        overflow = TextOverflow.Ellipsis,
    )
}
