package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Bundles the arguments of one ImageCard call so the card can be invoked as a (Composer, Int)
 * function.
 */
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
) : Function2<Composer, Int, Unit> {
    override
    /**
     * Only the card's own fields are forwarded; p1, p2 and changed do not reach ImageCard.
     */
    operator fun invoke(p1: Composer, p2: Int) = ImageCard(
        modifier = modifier,
        imageData = imageData,
        title = title,
        subtitle = subtitle,
        tags = tags,
        rating = rating,
        categories = categories,
        onClick = onClick,
    )
}
