/*
 * Draws a dismissible status line: a full-width row holding the coloured message and a 24dp close
 * icon. Tapping the message runs the action, and tapping the icon runs the dismiss callback.
 */
package app.checkin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R

/** A status line in its colour: tapping the text runs its action, the close icon dismisses it. */
@Composable
fun StatusBar(textRes: Int, color: Color, onDismiss: () -> Unit, onAction: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text all the width the icon leaves, so long text wraps instead of
        // pushing the icon out of the row.
        Text(stringResource(textRes), Modifier.weight(1f).clickable(onClick = onAction), color = color)
        // A null contentDescription leaves the icon without a label for accessibility services.
        Icon(painterResource(R.drawable.ic_clockin_close), null, Modifier.size(24.dp).clickable(onClick = onDismiss))
    }
}
