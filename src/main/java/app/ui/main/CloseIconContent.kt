package app.ui.main

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.icons.filled.CloseKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import content.LazyItemContent

object CloseIconContent : LazyItemContent {
    /**
     * The flags are never checked, so the icon is drawn on every call. Padding of 4 sits on the
     * first side only, before the size of 20.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        IconKt.b(
            CloseKt.a(),
            "Close Button",
            SizeKt.n(
                PaddingKt.i(Modifier.Companion.b, 4f, 0.0f, 0.0f, 0.0f, 14),
                20f,
            ),
            Color.b,
            composer,
            3504,
            0,
        )
        return Unit
    }
}
