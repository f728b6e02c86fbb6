/*
 * Draws the "about us" settings row. A tap runs TaskRunner(25), which is cast to a plain click
 * lambda, and the two trailing nulls go straight to SettingsRow. The scope, composer and flag
 * arguments are not read.
 */
package app.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.toonwave.toonapp.R
import content.LazyItemContent
import app.tasks.TaskRunner

object AboutUsItem : LazyItemContent {
    @Composable
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        run {
            SettingsRow(
                Modifier.clickable(onClick = TaskRunner(25) as () -> Unit),
                stringResource(R.string.about_us),
                null,
                null,
            )
        }
        return Unit
    }
}
