package app.ui.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import content.LazyItemContent
import theme.BackgroundBrushes
import utils.ActivityTracker

object AboutVersionItem : LazyItemContent {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        val scope = scopeArg as LazyItemScope
        val composer = composerArg as Composer
        val intValue = (flagsArg as Number).toInt()
        // Flags 0 first gain bit 4 or 2 from the scope. Flags 18 (18 and 19 = 18) then take the
        // else branch when composer.h() is true, while flags 2 or 6 draw the text.
        if ((((intValue and 6) == 0).then_placeholder(intValue, composer, scope) and 19) != 18 || !composer.h()) {
            composer.v(656059365)
            // The text is built once and stored in the composer, and later passes reuse it. If
            // either lookup throws, the stored and shown text is an empty string.
            val value =
                composer.w().takeIf { it != Composer.Companion.a } ?: (
                    runCatching {
                        "${ActivityTracker.versionText()} - ${ActivityTracker.buildText()}"
                    }.getOrDefault("")
                    ).apply {
                    composer.p(this)
                }
            composer.I()
            TextKt.b(
                value as String,
                null,
                BackgroundBrushes.withAlpha(0.5f, composer),
                TextUnitKt.b(12),
                null,
                FontWeight.i,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199686,
                0,
                131026,
            )
        } else {
            composer.D()
        }
        return Unit
    }

    // Adds the scope's changed bits only when the caller left them unset.
    private fun Boolean.then_placeholder(
        invoke: Int,
        invoke1: Composer,
        invoke2: LazyItemScope,
    ): Int = if (!this) invoke else if (invoke1.J(invoke2)) (invoke or 4) else (invoke or 2)
}
