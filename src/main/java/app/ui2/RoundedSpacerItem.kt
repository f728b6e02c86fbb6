/*
 * Lazy-list item that draws a 16 dp tall strip in the theme's surface color, inset 16 dp
 * horizontally, with only its bottom corners rounded.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.RoundedSpacerItem() {
    // Padding comes first so the fill stays inside the 16 dp inset, and clip comes before
    // background so the rectangular fill is cut to the rounded-bottom shape.
    Spacer(
        Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .background(MaterialTheme.colors.surface, RectangleShape)
            .height(16.dp)
            .fillMaxWidth())
}
