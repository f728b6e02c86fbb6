package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.functions.LazyItemContent
import app.ui3.QuickLinkRow

/**
 * Holds no state, so one instance serves every use.
 */
object EmptyColumnItem : LazyItemContent {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if (changed and 0x51 == 16 && composer.h()) {
            composer.D()
        } else {
            // Column with 16dp padding around the quick link row, in expanded form
            val modifier = PaddingKt.f(Modifier.Companion.b, 16f)
            composer.v(-483455358)
            val policy: MeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.v(-1323940314)
            val keyHash = composer.F()
            val localMap: PersistentCompositionLocalMap = composer.n()
            val factory = ComposeUiNode.Companion.b
            val content: ComposableLambdaImpl = LayoutKt.c(modifier)
            // Without an Applier, ComposablesKt.a() runs and a NullPointerException is thrown
            // before any node is made.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            // The same composer.e() result that picks creation through factory also forces the key
            // hash write below.
            if (composer.e()) {
                composer.C(factory)
            } else {
                composer.o()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // keyHash is written when composer.e() is true or w() differs from it, so an equal
            // value is not written again.
            if (composer.e() || composer.w() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, content, SkippableUpdater(composer), composer, 2058660585)
            // QuickLinkRow gets 0 as its changed flags.
            QuickLinkRow(0, composer)
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
        return Unit
    }
}
