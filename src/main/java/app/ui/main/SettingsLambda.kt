/*
 * Supplies composable content for settings screen slots and picks one of five layouts by kind.
 * Each branch reads the changed bit field from the third argument. It redraws unless those bits
 * mark the inputs unchanged and the composer is skipping; in that case it jumps to the group end.
 * Kind 0 wraps SurfaceContent in a faintly tinted rectangular Surface, kinds 1 and 2 draw section
 * titles, and kind 3 draws nothing. Any other kind shows an async image's subcomposed content once
 * its painter succeeds.
 */
package app.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import asyncimage.AsyncImageScope
import asyncimage.AsyncSuccess
import com.toonwave.toonapp.R
import content.LazyItemContent
import images.ImageSubcompose
import theme.BackgroundBrushes
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SettingsLambda(private val kind: Int) : LazyItemContent {
    /**
     * Shared instances for kinds 0 to 4, in order. Any kind other than 0 to 3 behaves like 4.
     */
    companion object {
        val SURFACE_CONTENT: SettingsLambda = SettingsLambda(0)
        val PERSONAL_SETTINGS_ITEM: SettingsLambda = SettingsLambda(1)
        val OTHER_SETTINGS_ITEM: SettingsLambda = SettingsLambda(2)
        val EMPTY_ROW: SettingsLambda = SettingsLambda(3)
        val SUBCOMPOSE_IMAGE: SettingsLambda = SettingsLambda(4)
    }

    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val innerPadding = p1 as PaddingValues
                val composer = currentComposer
                val changed = (p3 as Number).toInt()
                // If the caller left the values 2 and 4 unset, then_flag adds 4 when innerPadding
                // changed and 2 when it did not. Masking with 19 and matching 18 allows a skip
                // only when 16 and 2 are set and 1 is clear. For example, flags 16 with unchanged
                // padding give 18, so a skipping composer skips.
                if ((((changed and 6) == 0).then_flag(changed, composer, innerPadding) and 19) != 18 || !composer.skipping) {
                        Surface(
                            Modifier,
                            RectangleShape,
                            BackgroundBrushes.withAlpha(0.05f),
                            contentColorFor(BackgroundBrushes.withAlpha(0.05f)),
                            null,
                            0.dp,
                        ) { SurfaceContent(innerPadding) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = currentComposer
                val changed = (p3 as Number).toInt()
                // Mask 17 keeps the values 1 and 16. A skip is allowed only when 16 is set and 1
                // is clear, as with flags 16 on a skipping composer.
                if ((changed and 17) != 16 || !composer.skipping) {
                    TitleTextItem(
                        stringResource(R.string.personal_settings),
                        Modifier,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = currentComposer
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 1, drawing the other-settings title.
                if ((changed and 17) != 16 || !composer.skipping) {
                    TitleTextItem(
                        stringResource(R.string.other_settings),
                        Modifier,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = currentComposer
                val changed = (p3 as Number).toInt()
                // This kind draws nothing on either path; flags 16 with composer.skipping true only
                // skip to the group's end.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope1 = p1 as AsyncImageScope
                val composer = currentComposer
                val changed = (p3 as Number).toInt()
                if ((((changed and 6) == 0).then_flag(changed, composer, scope1) and 19) != 18 || !composer.skipping) {
                    // isSuccess is read on each composition. AnimatedVisibility shows
                    // ImageSubcompose(scope1, 1) while the value is true and hides it when false.
                    val isSuccess = scope1.painter.state.value is AsyncSuccess
                    AnimatedVisibility(
                        isSuccess,
                        content = ImageSubcompose(scope1, 1),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    // Adds the receiver's changed bits only when the caller left them unset.
    private fun Boolean.then_flag(p1: Int, p2: Composer, p3: Any): Int =
        if (!this) p1 else if (p2.changed(p3)) p1 or 4 else p1 or 2
}
