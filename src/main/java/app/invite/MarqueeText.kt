package app.invite

import androidx.compose.foundation.BasicMarqueeKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnitKt

/**
 * Renders one AnnotatedString handed over by the animated content. p1 is never read.
 */
object MarqueeText : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val animTarget = p2 as AnnotatedString
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val marqueeModifier = BasicMarqueeKt.a(
            SizeKt.e(Modifier.Companion.b, 1.0f),
            0,
            500,
            androidx.compose.foundation.a_2(0.1f, 1),
            39,
        )
        // The flags passed on are ((p4 shr 3) and 14) or 3456. For example, p4 = 48 gives 6, and
        // then 3462.
        TextKt.c(
            animTarget, marqueeModifier, Color.f, TextUnitKt.b(12), null, null, null, 0L,
            null, null, 0L, 2, false, 1, 0, null, null, null,
            composer, changed shr 3 and 14 or 3456, 3120, 251888
        )
        return Unit
    }
}
