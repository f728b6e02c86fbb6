package app.vip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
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
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        val imageData = imageData
        val title = title
        // The stored changed with bit 0 forced on (6 becomes 7) is passed through
        // RecommendScopeImplKt.a; the i given to invoke is never used.
        val updatedChanged = RecomposeScopeImplKt.a(changed or 1)
        val style = style
        val onClick = onClick

        drawImageCard(
            modifier,
            ratio,
            imageData,
            title,
            subtitle,
            tags,
            style,
            onClick,
            composer,
            updatedChanged
        )
    }
}
