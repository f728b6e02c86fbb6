/*
 * Renders the about-screen slogan as one line of text from the about_slogan string resource, in
 * the theme's secondary colour at 16sp and medium weight. It plugs in as lazy item content: its
 * scope, composer and flag arguments go unused, and it always returns Unit.
 */
package app.ui.main

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import content.LazyItemContent

object AboutSloganItem : LazyItemContent {
    @Composable
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        run {
            Text(
                stringResource(R.string.about_slogan),
                Modifier,
                MaterialTheme.colors.secondary,
                16.sp,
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
}
