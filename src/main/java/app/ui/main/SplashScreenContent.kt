package app.ui.main

import androidx.compose.animation.a_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import asyncimage.CoverImage
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData
import com.britevo.comics.activity.SplashActivity
import content.LazyItemContent
import factories.ColorFactory
import images.CoverImageContent

class SplashScreenContent(
    private val activity: SplashActivity,
) : LazyItemContent {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        val scope = scopeArg as BoxScope
        val composer = composerArg as Composer
        val intValue = (flagsArg as Number).toInt()
        // Flags 0 first gain bit 4 or 2 from the scope. Flags 18 then take the else branch only
        // when composer.h() is true.
        if ((((intValue and 6) == 0).then_flag(intValue, composer, scope) and 19) != 18 || !composer.h()) {
            // A null comic skips the cover and falls through to the launcher-icon fallback below.
            val value: ComicData? = activity.lazySplashViewModel.value.dataState.value
            // Each keyed v(...) here is closed by the matching I() below, so keep them paired when
            // moving code.
            composer.v(818103348)
            val unit =
                value?.let {
                    val cover = it.cover
                    composer.v(668148276)
                    val changed = composer.y(it)
                    var onClick = composer.w()
                    // The click lambda is rebuilt only when the comic changed or the slot still
                    // holds Composer.Companion.a. Otherwise the stored lambda is reused.
                    if (changed || onClick == Composer.Companion.a) {
                        onClick = ColorFactory(it, 13)
                        composer.p(onClick)
                    }
                    composer.I()
                    CoverImageContent.display(SizeKt.c, null, cover, onClick as Function0<*>, composer, 6)
                    Unit
                }
            composer.I()
            if (unit == null) {
                // Fallback: launcher icon centred on the background colour.
                val modifier = BackgroundKt.b(SizeKt.c, ColorResources_androidKt.a(composer), RectangleShapeKt.a)
                val alignment = Alignment.Companion.e
                composer.v(733328855)
                val policy = BoxKt.c(alignment, false, composer)
                composer.v(-1323940314)
                val hash = composer.F()
                val map = composer.n()
                val factory = ComposeUiNode.Companion.b
                val impl = LayoutKt.c(modifier)
                // Without an Applier this throws instead of emitting the box.
                if (composer.i() !is Applier<*>) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.B()
                if (composer.e()) {
                    composer.C(factory)
                } else {
                    composer.o()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, map, ComposeUiNode.Companion.e)
                val setHash = ComposeUiNode.Companion.g
                // The hash is written again on insertion (e() true) or when the stored slot
                // differs from hash.
                if (composer.e() || composer.w() != hash) {
                    a_2.g(hash, composer, hash, setHash)
                }
                a_2.i(0, impl, SkippableUpdater(composer), composer, 2058660585)
                // The logo is sized 200 and clipped with rounded corners of 16.
                CoverImage.show(
                    R.mipmap.ic_launcher,
                    ClipKt.a(
                        SizeKt.n(Modifier.Companion.b, 200f),
                        RoundedCornerShapeKt.d(16),
                    ),
                    ContentScale.Companion.a,
                    SplashLogoContent,
                    composer,
                    1572912,
                    4024,
                )
                androidx.compose.material.a_2.F(composer)
            }
        } else {
            composer.D()
        }
        return Unit
    }

    // Adds the scope's changed bits only when the caller left them unset.
    private fun Boolean.then_flag(
        invoke: Int,
        invoke1: Composer,
        invoke2: BoxScope,
    ): Int = if (!this) invoke else if (invoke1.J(invoke2)) (invoke or 4) else (invoke or 2)
}
