/*
 * Holds an image card's arguments so Compose can run them later as a composable lambda; each call
 * hands them on to drawImageCard.
 */
package app.vip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PremiumCardLambda(
    val modifier: Modifier,
    val ratio: Float,
    val imageData: String,
    val title: String,
    val subtitle: String,
    val tags: List<String>,
    val style: Int,
    val onClick: Function0<Unit>,
    val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val imageData = imageData
        val title = title
        val style = style
        val onClick = onClick

        // Arguments go by position, so this order must match drawImageCard's parameters.
        drawImageCard(
            modifier,
            ratio,
            imageData,
            title,
            subtitle,
            tags,
            style,
            onClick,
        )
    }
}
