package app.checkin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Content of an AnimatedContent that shows the current title.
val TitleTextContent: @Composable AnimatedContentScope.(String) -> Unit = {
    Text(
        text = it,
        color = Color.White,
        fontSize = 48.sp
    )
}
