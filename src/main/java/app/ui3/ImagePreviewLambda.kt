/*
 * Wraps a fixed set of card arguments in a parameterless composable function value, so a card can
 * be stored and drawn later. Invoking it calls ImageCard, passing rating as count and each
 * category number, converted to its decimal string, as extras.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ImagePreviewLambda(
    val modifier: Modifier,
    val imageData: String,
    val title: String,
    val subtitle: String?,
    val tags: List<String>,
    val rating: Int,
    val categories: List<Int>,
    val onClick: () -> Unit,
    val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override
    /**
     * Only the card's own fields are forwarded; changed does not reach ImageCard.
     */
    operator fun invoke() = ImageCard(
        modifier = modifier,
        imageData = imageData,
        title = title,
        subtitle = subtitle,
        tags = tags,
        count = rating,
        extras = categories.map { it.toString() },
        onClick = onClick,
    )
}
