package app.invite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * kind picks the composable that gets text: 0, 1 and 2 map to the first three branches, and any
 * other value falls through to InfoText.Message.
 */
class SwitchedComposable(private val text: String, private val changed: Int, private val kind: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        when (kind) {
            0 -> {
                // Every branch sets the lowest changed bit before passing the flags on through
                // updateChangedFlags.
                app.invite.HowToGetSteps(
                    text,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            1 -> {
                app.vip.PremiumComposables.SectionTitle(
                    text,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            2 -> {
                app.reader.ActionBar.Title(
                    text,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            else -> {
                app.common.InfoText.Message(
                    text,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

        }
    }
}
