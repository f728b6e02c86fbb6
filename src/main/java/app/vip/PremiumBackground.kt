/*
 * Wraps any composable content in the premium backdrop. The backdrop is a drawable enlarged and
 * blurred, over a themed box color, and is drawn through `PainterBox.paintBox`.
 */
package app.vip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R
import app.ui.ClockInThemeBrushes
import app.ui.screen.PainterBox

object PremiumBackground {

    /**
     * Being an `operator fun invoke`, callers can write `PremiumBackground { ... }`. The drawable
     * fills its area, is scaled 1.5x and blurred by 10dp with rectangle edge treatment.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        PainterBox.paintBox(
            painter = painterResource(R.drawable.pic_premium_bg),
            imageModifier = Modifier.fillMaxSize(1.00f)
                .scale(1.5f)
                .blur(10.dp, BlurredEdgeTreatment(RectangleShape)),
            boxColor = ClockInThemeBrushes.themeColor("cl_premium_bg"),
        ) {
            content()
        }
    }

}
