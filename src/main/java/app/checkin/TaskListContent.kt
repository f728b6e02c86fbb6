/*
 * Draws a titled list of reward tasks: a header row with an icon and the title, then one row per
 * task with its coin reward, its name, an optional subtitle, and either a claimed icon or an
 * action button. For each task, a derived claim flag is built from claimStateProvider through
 * TriggerAction. That same flag picks the button label and text color, and is handed to
 * ClaimButtonBackground and TaskButtonClick. The caller supplies the data, colors and the onClaim
 * and onGoTo callbacks; this code keeps no state of its own beyond what it remembers per task.
 */
package app.checkin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bookshelf.TriggerAction
import app.reader.AnimationSlide
import app.shop.TaskButtonClick
import app.ui.ClockInThemeBrushes

import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.RewardTask

/**
 * claimStateProvider decides per task whether the button is in claim mode (true) or go-to mode.
 * The claim and go-to colors are chosen from that result, and subtitleProvider may return null to
 * hide the subtitle line.
 */
@Composable
internal fun TaskListContent(
        tasks: List<RewardTask>,
        title: String,
        claimStateProvider: (RewardTask) -> Boolean,
        claimTextColor: Color,
        gotoTextColor: Color,
        subtitleProvider: (RewardTask) -> String?,
        claimBackground: Color,
        gotoBackground: Color,
        onClaim: (RewardTask) -> Unit,
        onGoTo: (RewardTask) -> Unit,
) {
    // spacedBy(16.dp) puts 16dp between the header row and each task row, and between consecutive
    // task rows.
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            ,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
    ) {

        Row(
                modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp)
                ,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty contentDescription makes the icon purely decorative for accessibility
            // services.
            Icon(
                    painterResource(R.drawable.ic_recommend),
                    contentDescription = "",
                    modifier = Modifier
                            .size(24.dp)
                    ,
                    tint = MaterialTheme.colors.primary
            )
            Text(
                    text = title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colors.onSurface
            )
        }
        // Every row is built inside key(task), so remembered values below belong to that task
        // rather than to a list index.
        for(task in tasks) key(task) {
            // Only status 1 counts as completed. Any other status value gets the claim or go-to
            // button instead of the claimed icon.
            val isCompleted = task.status == 1
            // key(task) ties the remembered state to the task and its status, not to the row position.
            // derivedStateOf recomputes the claim flag only when a state it reads changes.
            val claimState = remember {
                derivedStateOf(
                        TriggerAction(
                                claimStateProvider,
                                task,
                                isCompleted))
            }

            // IntrinsicSize.Min makes the row as tall as its tallest child. The right part is
            // fixed at 96dp, so the reward column's fillMaxHeight(0.8f) comes out at 0.8 × 96 =
            // 76.8dp.
            Row(
                    modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(IntrinsicSize.Min)
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Reward amount on the left
                Column(
                        modifier = Modifier
                                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                                .fillMaxHeight(0.8f)
                                .background(
                                        color = ClockInThemeBrushes.color("cl_primary").copy(alpha = 0.3f),
                                        shape = RectangleShape)
                                .padding(start = 16.dp, end = 28.dp)
                                .padding(vertical = 8.dp)
                        ,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The gem image is fixed at 48×36dp. With FillWidth it scales to the 48dp
                    // width, and may be cropped vertically.
                    val image = R.drawable.ic_gems_big_gold
                    Image(
                            painter = painterResource(image),
                            contentDescription = "",
                            modifier = Modifier
                                    .width(48.dp)
                                    .height(36.dp)
                            ,
                            contentScale = ContentScale.FillWidth
                    )

                    // The reward is shown with an "x" prefix, so an addCoins of 50 renders as
                    // "x50".
                    Text(
                            text = "x${task.addCoins}",
                            fontSize = 12.sp,
                            color = Color.White,
                            lineHeight = 12.sp)
                }
                // drawWithCache comes first, so the TaskRowBackground drawing covers the whole
                // 96dp-high row, including the 12dp end padding applied after it.
                Row(
                        modifier = Modifier
                                .drawWithCache(TaskRowBackground)
                                .height(96.dp)
                                .padding(end = 12.dp)
                                .fillMaxWidth()
                        ,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all width left after the trailing icon or
                    // button, which keeps those pinned to the end.
                    Column(
                            modifier = Modifier
                                    .weight(1f)
                                    .padding(vertical = 12.dp)
                            ,
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                                text = task.taskName,
                                fontSize = 14.sp,
                                color = ClockInThemeBrushes.color("cl_btn_text"),
                                lineHeight = 14.sp)

                        // subtitleProvider is called on every recomposition of this row. When it
                        // returns null, no subtitle Text is emitted and the column shows only the
                        // task name.
                        val subtitle = subtitleProvider(task)
                        if(subtitle != null) {
                            Text(
                                    text = subtitle,
                                    fontSize = 12.sp,
                                    color = ClockInThemeBrushes.color("cl_btn_text").copy(alpha = 0.7f)
                            )
                        }
                    }
                    // Completed tasks get the claimed icon and no clickable element.
                    // Color.Unspecified leaves the drawable's own colors untinted.
                    if(isCompleted) {
                        Icon(
                                painter = painterResource(R.drawable.ic_reward_claimed),
                                contentDescription = "",
                                modifier = Modifier
                                        .padding(end = 12.dp)
                                        .size(32.dp)
                                ,
                                tint = Color.Unspecified
                        )
                    } else {
                        // Reading claimState.value here subscribes this composition to the derived
                        // flag, so the label switches when it changes. Anything other than true
                        // selects the go-to string.
                        val text = if(claimState.value == true)
                            stringResource(R.string.task_claim_reward)
                        else
                            stringResource(R.string.task_reward_go_to)

                        // Draws the claim or go-to background depending on the current state
                        val buttonBackground = remember {
                            // Remembered without keys, so the background keeps the
                            // claimBackground, gotoBackground and claimState given on this task's
                            // first composition.
                            ClaimButtonBackground(claimBackground, gotoBackground, claimState)
                        }

                        // clip(CircleShape) comes before drawBehind and clickable, so both the
                        // background and the touch ripple are cut to the pill shape. Padding is
                        // applied last, so the drawn background and click area include it. The
                        // click handler receives onClaim, onGoTo, the task and the same
                        // claimState, and the text color follows the same true-versus-other rule
                        // as the label.
                        Text(
                                text = text,
                                modifier = Modifier
                                        .clip(CircleShape)
                                        .drawBehind(buttonBackground)
                                        .clickable(
                                                onClick = TaskButtonClick(
                                                        5,
                                                        onClaim,
                                                        task,
                                                        onGoTo,
                                                        claimState)
                                        )
                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                fontSize = 14.sp,
                                color =
                                        if(claimState.value == true)
                                            claimTextColor
                                        else
                                            gotoTextColor,
                                lineHeight = 14.sp)
                    }
                }
            }
        }
    }
}
