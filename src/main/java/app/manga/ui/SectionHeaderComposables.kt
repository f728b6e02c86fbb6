/*
 * Draws a bold section title across the full width, clickable only when an action is given.
 */
package app.manga.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TitleRow(
    modifier: Modifier,
    title: String,
    action: (() -> Unit)?,
) {
    // enabled follows action, so a null action gives a row with no click response or ripple.
    // Clickable comes before padding, so the 16 dp sides also respond to taps.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(enabled = action != null) { action?.invoke() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f, true) makes the title take all the width left in the row.
        Text(
            text = title,
            Modifier
                .weight(1f, true)
                .padding(vertical = 8.dp),
            color = contentColorFor(MaterialTheme.colors.surface),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
