package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The dialogs of one screen: the one shown, if any, is drawn by [Host] over the screen, on a scrim
 * that dismisses it when tapped.
 */
class DialogScope {
    private val shown = mutableStateOf<(@Composable DialogScope.() -> Unit)?>(null)

    fun show(content: @Composable DialogScope.() -> Unit) {
        shown.value = content
    }

    fun dismiss() {
        shown.value = null
    }

    @Composable
    fun Host() {
        val content = shown.value ?: return
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).clickable { dismiss() },
            contentAlignment = Alignment.Center,
        ) {
            Box(Modifier.padding(32.dp)) { content() }
        }
    }
}
