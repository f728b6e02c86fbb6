/*
 * Shows a fixed grid of four shortcut tiles, each an icon above a small label. QuickLinkRow holds
 * the icon, label and route for each tile and lays them out in a four-column VerticalGrid. Each
 * QuickLinkItem is wrapped in a clipped, clickable modifier that calls gotoRoute on that tile's
 * route string.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import app.grid.FixedColumns
import app.grid.VerticalGrid
import app.theme.BackgroundBrushes

@Composable
fun QuickLinkItem(modifier: Modifier, painter: Painter, title: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Only the label uses this 0.7 alpha color; the icon keeps the painter's own colors.
        val color = BackgroundBrushes.alphaColor(0.7f)
        Image(
            painter = painter, contentDescription = "",
            modifier = Modifier.size(48.dp)
            )

        Text(title, color = color, fontSize = 12.sp, lineHeight = 14.sp)
    }
}

@Composable
fun QuickLinkRow() {
    // Each Triple holds an icon resource, a label and a route string, which are read back below as
    // first, second and third.
    val links = listOf(
        Triple(R.drawable.ic_fast_rewards, "Rewards", "/pages/task"),
        Triple(R.drawable.ic_fast_premium, "Premium", "/pages/premium"),
        Triple(R.drawable.ic_fast_invite, "Invite", "/pages/invite"),
        Triple(R.drawable.ic_fast_free, "Frees", "/pages/home/more"),
    )
    // Four equal-width columns
    VerticalGrid(
        columns = FixedColumns(4),
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Clipping to the 8dp rounded shape before clickable keeps the touch ripple inside the
        // tile's rounded corners.
        links.forEach { link ->
            QuickLinkItem(
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable { link.third.gotoRoute() },
                painter = painterResource(link.first),
                title = link.second
            )
        }
    }
}
