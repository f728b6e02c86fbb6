/*
 * Draws a ranked comic list over a cropped header image that has a theme-dependent vertical
 * gradient behind it. A Box stacks the image behind a column that holds a tappable section header
 * and one row per comic. Each row pairs a rank badge, coloured by position, with a ComicListItem
 * that reports the tapped comic through onComicClick.
 */
package app.comics.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.toonwave.toonapp.R
import app.ui3.highlight as toTitleText
import com.wnacgtag.comics.common.model.ComicData

@Composable
fun HotComicsSection(
    comics: () -> List<ComicData>,
    onComicClick: (ComicData) -> Unit
) {
    // With IntrinsicSize.Max the box is as tall as its tallest child's maximum intrinsic height,
    // so the image and the column share one height.
    Box(
        modifier = Modifier.height(IntrinsicSize.Max)
    ) {
        // Dark theme uses a translucent gradient start. The brush is rebuilt only when this colour
        // changes, that is, when the theme switches.
        val gradientStart = if (isSystemInDarkTheme()) Color(0x1AFFE3E9) else Color(0xFFFFE3E9)
        val rankGradient = remember(gradientStart) {
            Brush.verticalGradient(
                listOf(
                    gradientStart,
                    Color.Transparent
                )
            )
        }
        // The gradient is painted as the image's background, and the drawable is cropped to fill.
        // aspectRatio ties height to width, so a 272dp-wide image is 100dp tall.
        Image(
            painter = painterResource(R.drawable.pic_search_head),
            contentDescription = null,
            modifier = Modifier
                .background(rankGradient)
                .fillMaxWidth()
                .aspectRatio(2.72f)
                .align(Alignment.TopEnd),
            contentScale = ContentScale.Crop
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // A header tap only invokes the comics provider and ignores the list it returns. The
            // lambda is reused until a different provider is passed.
            val onHeaderClick: () -> Unit = remember(comics) { { comics() } }
            SectionHeader(
                title = "\uD83D\uDD25Hot Comics",
                color = Color(0xFFD8402C),
                arrowDrawable = painterResource(R.drawable.ic_arrow_grey_invite),
                onHeaderClick = onHeaderClick
            )
            // Rows are emitted in list order, and each row's list index serves as its rank.
            val comicsData = comics ()
            comicsData.forEachIndexed { index, data ->
                val color = MaterialTheme.colors.primary
                // The first three ranks get fixed badge colours. Every later rank uses primary at
                // 5% alpha, kept until primary changes.
                val containerColor = remember(color) {
                    when (index) {
                        0 -> Color(0xFFD43030)
                        1 -> Color(0xFFFF945E)
                        2 -> Color(0xFF5EA7FF)
                        else -> color.copy(alpha = 0.05F)
                    }
                }
                // Labels on the top three badges are white. From index 3 onward, the label is
                // primary at 60% alpha on a 5% primary container.
                val contentColor = remember(color) {
                    when (index) {
                        0, 1, 2 -> Color.White
                        else -> color.copy(alpha = 0.6F)
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Surface(
                            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                            shape = RoundedCornerShape(8.dp),
                            color = containerColor
                        ) {
                            // IndexLabel returns a composable, which is invoked immediately inside
                            // the badge surface.
                            IndexLabel(index = index, contentColor)()
                        }
                        // The item background is transparent so the header image and gradient show
                        // through. The clip rounds the item to 8dp corners.
                        ComicListItem(
                            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                            background = Color.Transparent,
                            image = data.cover,
                            title = data.name.toTitleText(),
                            author = data.description,
                            tags = data.category,
                            onClick = {
                                onComicClick(data)
                            },
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}
