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
import androidx.constraintlayout.compose.LayoutReferenceImpl
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLString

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
        // Snapshot of layoutScope.b taken before any helper is built. It is compared at the end to
        // decide whether content runs.
        val startRef = layoutScope.b
        layoutScope.g()
        val parent = layoutScope.e()
        val h1 = layoutScope.b(0.5f)
        // Vertical guideline at 50% from the start
        val h2 = layoutScope.d
        // h2 becomes this helper's id, and d is advanced past it, so the next helper gets a
        // different id.
        layoutScope.d = h2 + 1
        val helper = LayoutReferenceImpl(h2)
        // Builds ["start", 0.5]: the guideline sits at half the width, measured from the start
        // edge.
        val array = CLArray(CharArray(0))
        array.l(CLString.l("start"))
        array.l(CLNumber(0.5f))
        val containerHelper = layoutScope.a(helper)
        containerHelper.U("type", "vGuideline")
        containerHelper.S("percent", array)
        layoutScope.c(3)
        // floatToIntBits passes 0.5f as its exact bit pattern through an Int parameter.
        layoutScope.c(java.lang.Float.floatToIntBits(0.5f))
        val h3 = ConstraintLayoutBaseScope.VerticalAnchor(h2, 0, helper)
        // The column's top links to h1 and its start to guideline h3, so the text begins at the
        // horizontal centre.
        val c2 = ConstraintLayoutScope.d(Modifier, parent) {
            top.linkTo(h1)
            start.linkTo(h3)
        }
        Column(
            modifier = c2.padding(start = 16.dp, top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
        ) {
            Text(
                "7 Day",
                color = Color.f,
                fontSize = 20.sp,
                fontWeight = FontWeight.i,
                lineHeight = 20.sp
            )
            Text("Check in rewards", color = Color.f, fontSize = 16.sp, lineHeight = 16.sp)
        }
        // Notify once the helpers changed during this pass
        if (layoutScope.b != startRef) {
            // Runs content after this composition is applied, only when layoutScope.b differs from
            // startRef.
            SideEffect(content)
        }
    }

}
