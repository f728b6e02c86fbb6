package app.ui.main

import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.toonwave.toonapp.R
import content.LazyItemContent
import app.tasks.TaskRunner

object AboutUsItem : LazyItemContent {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        val composer = composerArg as Composer
        val intValue = (flagsArg as Number).toInt()
        // Flags 16 with composer.h() true leave the row out, while flags 17 or 0 draw it.
        if ((intValue and 17) != 16 || !composer.h()) {
            SettingsRow(
                ClickableKt.c(7, Modifier.Companion.b, TaskRunner(25), false),
                StringResources_androidKt.a(R.string.about_us, composer),
                null,
                0L,
                null,
                composer,
                0,
                28,
            )
        } else {
            composer.D()
        }
        return Unit
    }
}
