package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The contents of the balance badge's animated parts. */
object BalanceBadgeLambdas {
    /** The balance, or the loading text, as it rolls in. */
    val valueText: @Composable AnimatedContentScope.(String) -> Unit = { value ->
        Text(value, fontSize = 14.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colors.onSurface)
    }
}
