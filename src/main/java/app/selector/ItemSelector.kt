/*
 * Stateless: a tap only calls onValueChange with the tapped string, and the caller must pass it
 * back as selected for the highlight to move. Matching is plain string equality, so duplicate
 * entries highlight together, and a selected value that matches no item leaves every item plain.
 */
package app.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes

/** One line of choices that scrolls sideways; the selected one is bold in the primary colour. */
@Composable
fun ItemSelector(modifier: Modifier, items: List<String>, selected: String, onValueChange: (String) -> Unit) {
    // The horizontal padding comes after horizontalScroll, so the 16 dp edges scroll with the
    // items instead of staying fixed.
    Row(modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items.forEach {
            val isSelected = it == selected
            Text(
                it,
                Modifier.clickable { onValueChange(it) }.padding(vertical = 4.dp),
                color = if (isSelected) MaterialTheme.colors.primary else BackgroundBrushes.contentColor(0.5f),
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
