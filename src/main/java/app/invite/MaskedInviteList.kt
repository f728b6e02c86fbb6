package app.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.toonwave.toonapp.R

/**
 * Builds a column listing masked invite entries together with their coin rewards.
 */
object MaskedInviteList : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the changed flags masked with 81 equal 16 and composer.h() returns true, the column
        // is skipped.
        if ((changed and 81) == 16 && composer.h()) {
            composer.D()
        } else {
            val modifierCompanion = Modifier.Companion.b
            val modifier = PaddingKt.g(SizeKt.e(modifierCompanion, 1.0f), 16f, 8f)
            val horizontalAlignment = Alignment.Companion.n
            composer.v(-483455358)
            val columnPolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer)
            composer.v(-1323940314)
            val keyHash = composer.F()
            val locals = composer.n()
            val constructor = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(modifier)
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
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.f)
            Updater.b(composer, locals, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            if (composer.e() || composer.w() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            val listModifier = SizeKt.e(modifierCompanion, 0.9f)
            val names = InviteNames.names
            composer.v(-2057063676)
            val format1 = StringResources_androidKt.a(R.string.s_1_friend_invited, composer)
            val format2 = StringResources_androidKt.a(R.string.coins_add_d, composer)
            composer.v(757476070)
            // The list is built only when the stored slot is empty. The shuffle order therefore
            // stays the same across recompositions, and later values of format1 or format2 do not
            // refresh text that has already been formatted.
            var slot = composer.w()
            if (slot == Composer.Companion.a) {
                // Names in random order, longer ones with their middle hidden behind stars.
                val entries = InviteNames.names.shuffled().map { name ->
                    val mask = when {
                        // Names longer than 4 characters keep their first two and last two
                        // characters, with every character in between replaced by a star, so
                        // "abcdefg" becomes "ab***fg". Names of 4 characters or fewer are shown in
                        // full.
                        name.length > 4 -> {
                            val stars = "*".repeat(name.length - 4)
                            val head = name.substring(0, 2)
                            val tail = name.substring(name.length - 2)
                            "$head$stars$tail"
                        }
                        else -> name
                    }
                    // Every entry shows the same amount, 500. format2 must accept an integer
                    // argument, and both strings are formatted in the default locale.
                    Pair(String.format(format1, mask), String.format(format2, 500))
                }
                composer.p(entries)
                slot = entries
            }
            val list = slot as List<*>
            composer.I()
            composer.I()
            // The list is given 0.9 of the width, narrower than the surrounding column.
            InviteNames.InviteNamesList(listModifier, list, composer, 70)
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
        return Unit
    }
}
