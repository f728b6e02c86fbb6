package app.ui.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.invite.BrushBox
import app.invite.LazyListContent

/**
 * A page over a background: the background box holds a transparent scaffold with the header on top,
 * the floating button, and the body, which is given the scaffold's padding.
 */
@Composable
fun ScreenContainer(
    fillMaxSize: Boolean,
    backgroundBrush: () -> BrushBox,
    header: @Composable () -> Unit,
    floatingButton: @Composable () -> Unit,
    content: () -> LazyListContent,
) {
    backgroundBrush()({
        Scaffold(
            modifier = if (fillMaxSize) Modifier.fillMaxSize() else Modifier,
            topBar = header,
            floatingActionButton = floatingButton,
            backgroundColor = Color.Transparent,
        ) { padding -> content()(padding, null, 0) }
    }, null, 0)
}
