/*
 * Builds the top lazy-list item of the check-in screen: a padded column with an animated task
 * counter above a white "My Account" heading. The count arrives as a lambda and is read while this
 * item composes, so the counter shows the current value, not the one at list build time.
 */
package app.checkin

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reader.AnimationSlide

@Composable
fun LazyItemScope.AccountHeaderItem(
    taskCount: () -> Int
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Keyed on the count as text, so a change from 3 to 4 slides "4" in from below while "3"
        // slides out upward.
        AnimatedContent(
            modifier = Modifier.fillMaxWidth(),
            targetState = taskCount().toString(),
            transitionSpec = { slideInVertically { it } togetherWith slideOutVertically { -it } },
            label = "",
        ) { state ->
            Text(
                text = state
            )
        }
        Text(
            text = "My Account",
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
