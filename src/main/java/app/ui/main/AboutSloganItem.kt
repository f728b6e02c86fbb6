package app.ui.main

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.toonwave.toonapp.R
import content.LazyItemContent

object AboutSloganItem : LazyItemContent {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        val composer = composerArg as Composer
        val intValue = (flagsArg as Number).toInt()
        // Only bits 1 and 16 of the flags are read. Flags 16 (16 and 17 = 16) take the else branch
        // when composer.h() is true; flags 17 or 0 always draw the slogan.
        if ((intValue and 17) != 16 || !composer.h()) {
            TextKt.b(
                StringResources_androidKt.a(R.string.about_slogan, composer),
                null,
                MaterialTheme.a(composer).c(),
                TextUnitKt.b(16),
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
                199680,
                0,
                131026,
            )
        } else {
            composer.D()
        }
        return Unit
    }
}
