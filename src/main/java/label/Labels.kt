/*
 * Draws text at 12 sp and takes its other styling from the surrounding text style.
 */
package label

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** Plain labels. */
object Labels {
    @Composable
    fun ContentLabel(modifier: Modifier, content: String) = Text(content, modifier, fontSize = 12.sp)
}
