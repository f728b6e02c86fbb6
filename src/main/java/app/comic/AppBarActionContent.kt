package app.comic

import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import app.vip.DispatchFunction0
import app.functions.AnimatedContentFunction
import app.icons.TintedIconContent

class AppBarActionContent(
    private val onClick: () -> Unit
) : AnimatedContentFunction {
    override fun invoke(
        rowScope: Any?,
        tint: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val color = (tint as Color).a
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the 0x70 bits of changed are zero, 32 or 16 is added from composer.d(color);
        // otherwise changed is kept as given.
        val dirty = if (changed and 0x70 == 0) changed or (if (composer.d(color)) 32 else 16) else changed
        // The body is skipped only when dirty masked with 0x2d1 is exactly 144 and composer.h() is
        // true; e.g. dirty 144 passes, dirty 32 does not.
        if (dirty and 0x2d1 == 144 && composer.h()) {
            composer.D()
        } else {
            composer.v(-1154305297)
            val invalid = composer.J(onClick)
            var click = composer.w()
            // click is rebuilt when J(onClick) is true or the marker comes back.
            if (invalid || click === Composer.Companion.a) {
                click = DispatchFunction0(onClick, 18)
                composer.p(click)
            }
            composer.I()
            IconButtonKt.a(
                click as () -> Unit,
                null,
                false,
                null,
                ComposableLambdaKt.b(composer, -221117292, TintedIconContent(color)),
                composer,
                24576,
                14
            )
        }
        return Unit
    }
}
