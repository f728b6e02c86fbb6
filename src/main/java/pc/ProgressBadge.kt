/*
 * Turns the favourite state into an event name.
 */
package pc

import androidx.compose.runtime.MutableState

/** Kind 25: what a tap on the favourite mark does, for its event: "favor" while the comic is not a favourite, else "unfavor". */
class ProgressBadge(val state: MutableState<*>, val kind: Int) : () -> String? {
    /**
     * Only Boolean true counts as a favourite, so null or any other value gives "favor".
     */
    override fun invoke(): String? = if (state.value == true) "unfavor" else "favor"
}
