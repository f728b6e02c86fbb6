/*
 * Draws a seven-day clock-in strip: weekRow lays out six dayCard tiles and one wider day7Card, and
 * decides for each tile whether it is already done (index below currentDay) or selected (index
 * equal to currentDay while still open to clock in). Every card picks its border, text and
 * background brushes the same way: done beats selected, and selected beats the plain look. The
 * single onClick passed to weekRow goes to every card, but a card only forwards it while selected,
 * so at most one tile reacts to a tap.
 */
package app.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import la.ClockInStateChecks
import app.ui.ClockInThemeBrushes
import com.toonwave.toonapp.R

/**
 * Renders one tile for days 1–6 with a title, a reward icon and "x" followed by count, so count 30
 * shows "x30".
 */
@Composable
fun dayCard(modifier: Modifier, checked: Boolean, selected: Boolean, title: String, count: Int, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    // Only the selected tile gets the highlight border. A done tile keeps the plain border,
    // because done does not affect this choice.
    val borderColor = if (selected) {
        ClockInThemeBrushes.brush("cl_clockIn_border_highlight")
    } else {
        ClockInThemeBrushes.brush("cl_clockIn_border")
    }
    val titleColor = if (checked) {
        ClockInThemeBrushes.brush("cl_clockIn_text_clockedIn")
    } else if (selected) {
        ClockInThemeBrushes.brush("cl_clockIn_text_highlight")
    } else {
        ClockInThemeBrushes.brush("cl_clockIn_text")
    }
    val backgroundColor = if (checked) {
        ClockInThemeBrushes.brush("cl_clockIn_bg_clockedIn")
    } else if (selected) {
        ClockInThemeBrushes.brush("cl_clockIn_bg_highlight")
    } else {
        ClockInThemeBrushes.brush("cl_clockIn_bg")
    }
    // Done tiles show ic_clocked_in_tips_2 and all other tiles show ic_clocked_in_reward_2.
    // Selection does not change the icon.
    val day1to6 = if (checked) {
        R.drawable.ic_clocked_in_tips_2
    } else {
        R.drawable.ic_clocked_in_reward_2
    }
    // IntrinsicSize.Min gives the Box a real height, so the inner Column's fillMaxHeight can
    // stretch the border and background over the whole tile. The clip also keeps the click ripple
    // inside the rounded corners.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(shape)
            .clickable(onClick = { if (selected) onClick() }),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .border(
                    width = 1.dp,
                    brush = borderColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .drawBehind { drawRect(backgroundColor) }
                .padding(top = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, modifier = Modifier.fillMaxWidth(), fontSize = 14.sp, lineHeight = 14.sp, textAlign = TextAlign.Center, style = TextStyle.Default.copy(brush = titleColor))
            Image(
                painter = painterResource(id = day1to6),
                contentDescription = "",
                modifier = Modifier.size(44.dp),
                contentScale = ContentScale.Fit,
            )
            Text(
                text = "x$count",
                modifier = Modifier.fillMaxSize(),
                fontSize = 14.sp,
                lineHeight = 14.sp,
                style = TextStyle.Default.copy(brush = titleColor),
            )
        }
    }
}

/**
 * Shows the day-7 tile with a fixed "DAY 7" title and a fixed "x60" amount. The icon and amount
 * sit side by side rather than stacked. The brush and click rules are the same as in dayCard.
 */
@Composable
fun day7Card(modifier: Modifier, checked: Boolean, selected: Boolean, onClick: () -> Unit) {
    val borderColor = if (selected) {
        ClockInThemeBrushes.brush("cl_clockIn_border_highlight")
    } else {
        ClockInThemeBrushes.brush("cl_clockIn_border")
    }
    val titleColor = if (checked) {
        ClockInThemeBrushes.brush("cl_clockIn_text_clockedIn")
    } else if (selected) {
        ClockInThemeBrushes.brush("cl_clockIn_text_highlight")
    } else {
        ClockInThemeBrushes.brush("cl_clockIn_text")
    }
    val backgroundColor = if (checked) {
        ClockInThemeBrushes.brush("cl_clockIn_bg_clockedIn")
    } else if (selected) {
        ClockInThemeBrushes.brush("cl_clockIn_bg_highlight")
    } else {
        ClockInThemeBrushes.brush("cl_clockIn_bg")
    }
    val day7 = if (checked) {
        R.drawable.ic_clocked_in_tips_2
    } else {
        R.drawable.ic_clocked_in_reward_2
    }
    val shape = RoundedCornerShape(12.dp)
    // fillMaxHeight works here because the parent row in weekRow has IntrinsicSize.Max height. The
    // tile therefore matches the height of the DAY 5 and DAY 6 tiles next to it.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(shape)
            .clickable(onClick = { if (selected) onClick() })
            .border(
                width = 1.dp,
                brush = borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .drawBehind { drawRect(backgroundColor) }
            .padding(top = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "DAY 7", modifier = Modifier.fillMaxWidth(), fontSize = 14.sp, lineHeight = 14.sp, textAlign = TextAlign.Center, style = TextStyle.Default.copy(brush = titleColor))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.height(48.dp),
                painter = painterResource(id = day7),
                contentDescription = "",
                contentScale = ContentScale.Fit,
            )
            Text(text = "x60", fontSize = 18.sp, lineHeight = 18.sp, style = TextStyle.Default.copy(brush = titleColor))
        }
    }
}

/**
 * currentDay is the zero-based index of today's tile. Example: currentDay = 2 and not yet clocked
 * in gives DAY 1 and DAY 2 done, DAY 3 selected and the rest plain. If already clocked in, no tile
 * is selected, so no tap reaches onClick. With currentDay = 7, every tile is done.
 */
@Composable
internal fun weekRow(currentDay: Int, state: Long, onClick: () -> Unit) {
    // 当前是否打卡了，只有不打卡才能选中一个
    val checked = remember(state) { !ClockInStateChecks.isClockedIn(state) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The second argument is selected, which needs both today's index and the
            // not-yet-clocked-in flag.
            dayCard(Modifier.weight(1f), checked = currentDay > 0, currentDay == 0 && checked, "DAY 1", 30, onClick)
            dayCard(Modifier.weight(1f), checked = currentDay > 1, currentDay == 1 && checked, "DAY 2", 30, onClick)
            dayCard(Modifier.weight(1f), checked = currentDay > 2, currentDay == 2 && checked, "DAY 3", 30, onClick)
            dayCard(Modifier.weight(1f), checked = currentDay > 3, currentDay == 3 && checked, "DAY 4", 40, onClick)
        }
        // IntrinsicSize.Max sizes this row to its tallest child, which gives day7Card a fixed
        // height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The nested row and day7Card each take weight 1, so each gets (W − 8) / 2 of the
            // width W. Each of the two inner tiles is then (W − 24) / 4 wide, the same as the four
            // tiles in the first row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                dayCard(Modifier.weight(1f), checked = currentDay > 4, currentDay == 4 && checked, "DAY 5", 45, onClick)
                dayCard(Modifier.weight(1f), checked = currentDay > 5, currentDay == 5 && checked, "DAY 6", 50, onClick)
            }
            // Days are zero-based, so index 6 is DAY 7. This tile counts as done only when
            // currentDay exceeds 6.
            day7Card(Modifier.weight(1f).fillMaxHeight(), currentDay > 6, currentDay == 6 && checked, onClick)
        }
    }
}
