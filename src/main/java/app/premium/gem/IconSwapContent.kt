/*
 * Shows an up double-arrow when expanded is true and a down double-arrow otherwise. Its
 * AnimatedContentScope receiver fits it as AnimatedContent content, and Unspecified tint keeps
 * each drawable's own colors.
 */
package app.premium.gem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.toonwave.toonapp.R

val IconSwapContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
    Icon(
        painter = painterResource(
            id = if (expanded) R.drawable.baseline_keyboard_double_arrow_up_24 else R.drawable.baseline_keyboard_double_arrow_down_24
        ),
        contentDescription = "",
        tint = Color.Unspecified
    )
}
