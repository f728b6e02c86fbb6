/*
 * Builds a notice bar: an outer node that fills the width and is padded, holding a row with the
 * invite icon followed by animated text that follows textState. p1 is the composer and p2 is an
 * integer flag word. The bar is only emitted when the skip test at the top fails. Both nodes go
 * through the same setup steps: read the key hash and locals, create or update the node, apply the
 * measure policy, locals and key-hash setters, then start the content. The closing calls at the
 * end run after the content of both nodes.
 */
package app.invite

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import app.dispatch.AppRouter
import app.transition.TransitionLambda
import com.toonwave.toonapp.R

class InviteNoticeBar(@JvmField val textState: State<AnnotatedString>) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // This is the skip path. If the bits of p2 selected by 0xb equal 2 and composer.h() is
        // true, only composer.D() runs and nothing is laid out. For example, p2 = 2 passes the bit
        // test, but p2 = 3 gives 3 and fails it.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.h()) {
            composer.D()
        } else {
            val modifierCompanion = Modifier.Companion.b
            val fill = SizeKt.e(modifierCompanion, 1.0f)
            // spacing has two uses: it is the vertical padding of the outer node and the first
            // argument to the row policy.
            val spacing = 8f
            val padded = PaddingKt.g(fill, 16f, spacing)
            val boxAlignment = Alignment.Companion.d
            composer.v(733328855)
            val boxPolicy = BoxKt.c(boxAlignment, false, composer)
            composer.v(-1323940314)
            val boxKeyHash = composer.F()
            val boxLocals = composer.n()
            val constructor = ComposeUiNode.Companion.b
            val boxContent = LayoutKt.c(padded)
            // If composer.i() is not an Applier, ComposablesKt.a() runs and a NullPointerException
            // is thrown, so none of the node steps below are reached.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            // composer.e() decides between building a new node from constructor and calling
            // composer.o(). The same flag forces the key hash to be written a few lines further
            // on.
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.b(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is written when composer.e() is true, or when composer.w() differs from
            // the hash read before the node was set up.
            if (composer.e() || composer.w() != boxKeyHash) {
                androidx.compose.animation.a_2.g(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
            val square = SizeKt.e(modifierCompanion, 1.0f)
            val verticalAlignment = Alignment.Companion.k
            val horizontalArrangement = Arrangement.a
            // The row's measure policy comes from AppRouter.rowMeasurePolicy, using the same
            // spacing, verticalAlignment and this composer.
            val rowPolicy = AppRouter.rowMeasurePolicy(spacing, composer, 693286680, verticalAlignment, composer)
            composer.v(-1323940314)
            val rowKeyHash = composer.F()
            val rowLocals = composer.n()
            val rowContent = LayoutKt.c(square)
            // This repeats the Applier check and node setup of the outer node for the row, reusing
            // constructor and the three setters.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.e() || composer.w() != rowKeyHash) {
                androidx.compose.animation.a_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            val rowScope = RowScopeInstance.a
            // The invite drawable is loaded through the composer and shown with an empty content
            // description.
            IconKt.a(
                PainterResources_androidKt.a(R.drawable.ic_notice_invite_white, composer), "",
                null, Color.f, composer, 3128, 4
            )
            val marquee = rowScope.b(SizeKt.e(modifierCompanion, 1.0f), 1.0f, true)
            // textState.value is the animation target, so each new AnnotatedString goes through
            // TransitionLambda(29) and is drawn by InviteComposables.noticeText inside the marquee
            // modifier.
            AnimatedContentKt.b(
                textState.value, marquee, TransitionLambda(29), null, "", null, InviteComposables.noticeText,
                composer, 1597824, 40
            )
            composer.I()
            composer.q()
            composer.I()
            composer.I()
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
        return Unit
    }
}
