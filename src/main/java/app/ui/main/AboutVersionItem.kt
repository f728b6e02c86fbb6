/*
 * Shows the app version and build as one small caption, "version - build", at 12sp in a half-alpha
 * background brush colour. The text is built once and kept by remember, so later recompositions
 * reuse it. A private helper folds a composer changedInstance check on a LazyItemScope into the
 * flags bit field.
 */
package app.ui.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import content.LazyItemContent
import app.theme.BackgroundBrushes
import utils.ActivityTracker

object AboutVersionItem : LazyItemContent {
    @Composable
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        val scope = scopeArg as LazyItemScope
        run {
            val value =
                remember {
                    // Any exception from ActivityTracker turns into an empty caption instead of a
                    // crash. With a version of 1.2 and a build of 34, the text reads "1.2 - 34".
                    runCatching {
                        "${ActivityTracker.versionText()} - ${ActivityTracker.buildText()}"
                    }.getOrDefault("")
                }
            Text(
                value as String,
                Modifier,
                BackgroundBrushes.withAlpha(0.5f),
                12.sp,
                null,
                FontWeight.Medium,
                null,
                TextUnit.Unspecified,
                null,
                null,
            )
        }
        return Unit
    }

    // Adds the scope's changed bits only when the caller left them unset.
    private fun Boolean.then_placeholder(
        invoke: Int,
        invoke1: Composer,
        invoke2: LazyItemScope,
    ): Int = if (!this) invoke else if (invoke1.changedInstance(invoke2)) (invoke or 4) else (invoke or 2)
}
