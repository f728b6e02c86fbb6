package app.checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Places the two-line title against a vertical guideline at 50% of the width, inside the given
 * ConstraintLayout scope.
 */
class GuidelineContentLambda(
    val visibleState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val content: () -> Unit
) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        visibleState.value = Unit
        // Snapshot of layoutScope.helpersHashCode taken before any helper is built. It is compared at the end to
        // decide whether content runs.
        val startRef = layoutScope.helpersHashCode
        layoutScope.reset()
        val titleRef = layoutScope.createRef()
        val h1 = layoutScope.createGuidelineFromTop(0.5f)
        // Vertical guideline at 50% from the start
        val h3 = layoutScope.createGuidelineFromStart(0.5f)
        // The column's top links to h1 and its start to guideline h3, so the text begins at the
        // horizontal centre.
        val c2 = with(layoutScope) { Modifier.constrainAs(titleRef) {
            top.linkTo(h1)
            start.linkTo(h3)
        } }
        Column(
            modifier = c2.padding(start = 16.dp, top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
        ) {
            Text(
                "7 Day",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            )
            Text("Check in rewards", color = Color.White, fontSize = 16.sp, lineHeight = 16.sp)
        }
        // Notify once the helpers changed during this pass
        if (layoutScope.helpersHashCode != startRef) {
            // Runs content after this composition is applied, only when layoutScope.helpersHashCode differs from
            // startRef.
            SideEffect(content)
        }
    }

}
