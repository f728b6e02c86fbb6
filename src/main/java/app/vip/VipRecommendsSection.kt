/*
 * Draws a VIP recommendation card: a rounded, bordered panel with a crown-and-title header, an
 * optional subtitle, a two-column grid of comic covers each marked with a corner badge, and an
 * optional centered "See more" pill. The background brush and border color are looked up from
 * ClockInThemeBrushes by key. Tapping a cover passes that comic to onItemClick. The composable
 * keeps no state of its own and redraws only from its parameters.
 */
package app.vip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ClockInThemeBrushes
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData
import grid.FixedGridCells
import grid.VerticalGrid

@Composable
fun VipRecommendsContent(
    title: String,
    subText: String,
    comics: List<ComicData>,
    onItemClick: (ComicData) -> Unit,
    onMoreClick: (() -> Unit)?
) {
    // One shape serves both the clip and the border, so the border follows the clipped corners.
    val shape =RoundedCornerShape(12.dp)
    // Modifier order matters: padding comes first, so the 20dp gap lies outside the panel. The
    // clip then keeps the background inside the rounded shape, and the border is drawn over it.
    Box(modifier = Modifier
        .padding(horizontal = 20.dp)
        .clip(shape = shape)
        .background(ClockInThemeBrushes.brush(62,"cl_vip_recommends_bg",false)
        )
        .border(BorderStroke(2.dp, ClockInThemeBrushes.color("cl_vip_recommends_border")), shape = shape)
    ) {
        // Only vertical padding is set here, because each child adds its own 16dp horizontal
        // inset; the 16dp spacing separates the header, grid and pill.
        Column(modifier = Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment =Alignment.Start) {
            // heightIn keeps the header at least 48dp tall even without a subtitle. The weighted
            // column takes the full row width, since the row has no other child.
            Row(modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically, ) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Color.Unspecified keeps the drawable's own colors, and the empty
                        // graphicsLayer block sets no properties.
                        Icon(painter = painterResource(R.drawable.ic_crown_profile_vip), contentDescription = "", modifier = Modifier.size(24.dp).graphicsLayer { },tint = Color.Unspecified)
                        // The title is cut to one line with an ellipsis when it is too long.
                        Text(text = title, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default, lineHeight = 16.sp, fontSize = 16.sp, color =  Color.White, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    }
                    // A blank or whitespace-only subText draws nothing, so the header shrinks to
                    // the title row.
                    subText.takeIf { it.isNotBlank() }?.let { Text(text = subText, fontSize = 12.sp, fontFamily = FontFamily.Default, color = Color.White.copy(alpha = 0.6f), lineHeight = 14.sp) }
                }
            }
            VerticalGrid(
                columns = FixedGridCells(2),
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // take(6) with two fixed columns gives at most three rows; for example, 7 comics
                // show 6, and 3 comics give two rows with the second half filled.
                comics.take(6).forEach {
                    Box(contentAlignment = Alignment.TopStart) {
                        drawImageCard(Modifier.fillMaxWidth(), 0.9f, it.cover, title = it.name, subtitle =it.categoryStr, null, 0, onClick = {
                            onItemClick(it)
                        })
                        // It comes after the card inside a TopStart Box, so the badge is drawn
                        // over the cover's top-left corner. At 16dp wide and a 92:37 ratio, it is
                        // about 6.4dp tall.
                        Image(painter = painterResource(R.drawable.ic_vip_item_tips), contentDescription = "", modifier = Modifier
                            .align(Alignment.TopStart)
                            .width(16.dp)
                            .aspectRatio(92f / 37f))
                    }
                }
            }
            // The pill is composed only when the callback is non-null. RoundedCornerShape(50)
            // makes fully rounded ends. Clipping before the background and clickable keeps both
            // the tint and the ripple inside that shape. Padding after clickable makes the padding
            // part of the tap area.
            onMoreClick?.let {
                Row(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(alpha = 0.1f),RectangleShape)
                    .clickable { onMoreClick.invoke() }
                    .padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("See more", fontSize = 12.sp, color =  Color.White, lineHeight = 12.sp )
                    Icon(Icons.Filled.ArrowForward, contentDescription = null, Modifier.size(16.dp), tint = Color.White)
                }
            }
        }

    }
}
