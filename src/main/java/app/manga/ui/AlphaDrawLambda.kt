package app.manga.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.android.gms.internal.auth.x0_2

class AlphaDrawLambda(
    val color: Color,
    val alpha: State<Float>,
    val kind: Int,
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        // Kind 0 and any unknown kind make the same call; only kind 1 replaces the color's own
        // alpha with 0.1.
        when (kind) {
            0 -> x0_2.k(scope, color, 0L, 0L, alpha.value, null, null, 118)
            1 -> x0_2.k(scope, color.copy(alpha = 0.1f), 0L, 0L, alpha.value, null, null, 118)
            else -> x0_2.k(scope, color, 0L, 0L, alpha.value, null, null, 118)
        }
    }
}
