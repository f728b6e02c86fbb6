package app.home

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import app.functions.LazyItemContent
import app.theme.BackgroundBrushes

/**
 * Holds no state, so every divider shares this instance.
 */
object DividerItem : LazyItemContent {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Same skip rule as the other items: masked flags must equal 16.
        if (changed and 0x51 == 16 && composer.h()) {
            composer.D()
        } else {
            SpacerKt.a(
                composer,
                BackgroundKt.b(
                    SizeKt.e(
                        SizeKt.f(Modifier.Companion.b, 12f),
                        1f
                    ),
                    BackgroundBrushes.overlayColor(0.05f, composer),
                    RectangleShapeKt.a
                )
            )
        }
        return Unit
    }
}
