package app.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The invite page's top bar: [content] at the bottom of a bar of [color], [height] tall below the status bar. */
@Composable
fun InviteContainerHeader(color: Color, height: Dp, content: @Composable () -> Unit) {
    Box(
        Modifier.fillMaxWidth().background(color).statusBarsPadding().height(height),
        contentAlignment = Alignment.BottomCenter,
    ) {
        content()
    }
}
