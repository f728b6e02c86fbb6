/*
 * Chooses one of four text composables by kind and passes it text: 0 gives the how-to steps, 1 a
 * section title, 2 an action-bar title, and any other value an info message.
 */
package app.invite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

class SwitchedComposable(private val text: String, private val changed: Int, private val kind: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Negative values and values above 2 both fall through to the message branch.
        when (kind) {
            0 -> {
                // Every branch restarts its composable with text alone.
                app.invite.HowToGetSteps(
                    text,
                )
            }

            1 -> {
                app.vip.SectionTitle(
                    text,
                )
            }

            2 -> {
                app.reader.ActionBar.Title(
                    text,
                )
            }

            else -> {
                app.common.InfoText.Message(
                    text,
                )
            }

        }
    }
}
