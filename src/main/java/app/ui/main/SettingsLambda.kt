package app.ui.main

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import asyncimage.AsyncImageScope
import asyncimage.AsyncSuccess
import com.toonwave.toonapp.R
import content.LazyItemContent
import images.ImageSubcompose
import theme.BackgroundBrushes

/**
 * Behaviour depends only on kind. The companion instances cover kinds 0 to 4, and any other kind
 * runs the image branch.
 */
class SettingsLambda(private val kind: Int) : LazyItemContent {
    companion object {
        val SURFACE_CONTENT: SettingsLambda = SettingsLambda(0)
        val PERSONAL_SETTINGS_ITEM: SettingsLambda = SettingsLambda(1)
        val OTHER_SETTINGS_ITEM: SettingsLambda = SettingsLambda(2)
        val EMPTY_ROW: SettingsLambda = SettingsLambda(3)
        val SUBCOMPOSE_IMAGE: SettingsLambda = SettingsLambda(4)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The surface background is the brush at 5% alpha, and its content receives
                // innerPadding.
                if ((((changed and 6) == 0).then_flag(changed, composer, innerPadding) and 19) != 18 || !composer.h()) {
                        SurfaceKt.a(
                            null,
                            null,
                            BackgroundBrushes.withAlpha(0.05f, composer),
                            0L,
                            null,
                            0.0f,
                            ComposableLambdaKt.b(composer, -2059636618, SurfaceContent(innerPadding)),
                            composer,
                            1572864,
                            59,
                        )
                } else {
                    composer.D()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.h()) {
                    // Kinds 1 and 2 differ only in the title string.
                    TitleTextItem(
                        StringResources_androidKt.a(R.string.personal_settings, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.D()
                }
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.h()) {
                    TitleTextItem(
                        StringResources_androidKt.a(R.string.other_settings, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.D()
                }
            }

            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This kind draws nothing on either path; flags 16 with composer.h() true only
                // call D().
                if ((changed and 17) == 16 && composer.h()) {
                    composer.D()
                }
            }
            else -> {
                val scope1 = p1 as AsyncImageScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Flags 0 first gain bit 4 or 2 from the scope, as in kind 0.
                if ((((changed and 6) == 0).then_flag(changed, composer, scope1) and 19) != 18 || !composer.h()) {
                    // The image is shown through AnimatedVisibility only once the painter state is
                    // AsyncSuccess, and any other state keeps it hidden.
                    val isSuccess = scope1.painter.state.value is AsyncSuccess
                    AnimatedVisibilityKt.b(
                        isSuccess,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.b(composer, 1649071243, ImageSubcompose(scope1, 1)),
                        composer,
                        196608,
                        30,
                    )
                } else {
                    composer.D()
                }
            }
        }
        return Unit
    }

    // Adds the receiver's changed bits only when the caller left them unset.
    private fun Boolean.then_flag(p1: Int, p2: Composer, p3: Any): Int =
        if (!this) p1 else if (p2.J(p3)) p1 or 4 else p1 or 2
}
