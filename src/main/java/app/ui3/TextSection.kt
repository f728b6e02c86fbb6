/*
 * Picks one of three check-in text brushes by state and draws the title with it, passing taps on
 * only when the title is selected.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ClockInThemeBrushes

/**
 * A check-in title as text, coloured like the day cards: [isExpanded] is its checked state and
 * [hasError] its selected one; only a selected title takes the tap.
 */
@Composable
fun TextSection(title: String, isExpanded: Boolean, hasError: Boolean, onClick: () -> Unit) {
    // The checked state wins: a title both checked and selected takes the checked brush.
    val brush = when {
        isExpanded -> ClockInThemeBrushes.brush("cl_clockIn_text_clockedIn")
        hasError -> ClockInThemeBrushes.brush("cl_clockIn_text_highlight")
        else -> ClockInThemeBrushes.brush("cl_clockIn_text")
    }
    // Every title is clickable, but a tap on an unselected one does nothing.
    Text(title, Modifier.clickable { if (hasError) onClick() }.padding(8.dp), fontSize = 14.sp, style = TextStyle.Default.copy(brush = brush))
}
