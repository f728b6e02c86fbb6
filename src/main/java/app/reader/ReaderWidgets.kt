/*
 * Small reader widgets: a grey placeholder block, the close icon of panel headers, and the
 * first-use guide overlay, which is driven by ReaderScreen's showGuide state.
 */
package app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A grey row where content will be: the reader shows these while a chapter cannot be read. */
@Composable
fun ActionBar() {
    // 96 dp tall across the full width, inset by 16 dp, with an 8% tint of the onSurface colour
    // behind rounded corners.
    Box(
        Modifier.fillMaxWidth().padding(16.dp).height(96.dp)
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
    )
}

/** The close icon of a panel header, dimmed when isEnabled is false. */
class BackIconContent(val isEnabled: Boolean) {
    @Composable
    operator fun invoke() {
        // When disabled, the icon drops to 0.38 alpha of the content colour; the icon itself
        // handles no clicks.
        Icon(Icons.Default.Close, "Close", tint = LocalContentColor.current.copy(alpha = if (isEnabled) 1f else 0.38f))
    }
}

/** The first-use guide over the pages, while it is due: a tap on it ends it. */
@Composable
fun ReaderScreen.ClickTipOverlay(modifier: Modifier, onTipClick: () -> Unit) {
    // Because showGuide is read here, the overlay vanishes as soon as the state turns false.
    if (!showGuide.value) return
    // The whole dimmed box is one click target, so a tap anywhere on it calls onTipClick, not only
    // a tap on Got it.
    Box(modifier.background(Color.Black.copy(alpha = 0.6f)).clickable(onClick = onTipClick), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            ClickTipPulseLarge()
            Text("Tap the middle of the page to show the menu", color = Color.White, textAlign = TextAlign.Center)
            Text("Got it", color = Color.White)
        }
    }
}
