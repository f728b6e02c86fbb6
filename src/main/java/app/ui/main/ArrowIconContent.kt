package app.ui.main

import androidx.compose.material.IconKt
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt
import androidx.compose.runtime.Composer
import content.LazyItemContent

object ArrowIconContent : LazyItemContent {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = (flagsArg as Number).toInt()
        // Only bits 1 and 16 matter. Flags 16 with composer.h() true leave the icon out, while
        // flags 17 draw it.
        if ((intValue and 17) != 16 || !composer.h()) {
            IconKt.b(
                KeyboardArrowRightKt.a(),
                "more",
                null,
                0L,
                composer,
                48,
                12,
            )
        } else {
            composer.D()
        }
        return Unit
    }
}
