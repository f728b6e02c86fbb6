/*
 * Draws a 24dp white-tinted selection icon. The drawable is picked by the animated Boolean, so a
 * change in selection cross-animates between the selected and unselected images.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R
import functions.AnimatedContentFunction

object SelectionIconContent : AnimatedContentFunction<Boolean> {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
        changeCount: Int
    ) {
        // True loads the selected drawable and false loads the unselected one. Scope and
        // changeCount do not affect the result.
        val painter = if (targetState) {
            painterResource(R.drawable.ic_selected_auto)
        } else {
            painterResource(R.drawable.ic_unselect_auto)
        }

        Icon(
            modifier = Modifier.size(24.dp),
            painter = painter,
            contentDescription = "",
            tint = Color.White
        )
    }
}
