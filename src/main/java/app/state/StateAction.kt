/*
 * Kinds 22 and 23 both toggle: true becomes false, and false or null becomes true. Kind 24 and
 * every unlisted kind set null, and kind 21 also stores the guide as finished.
 */
package app.state

import androidx.compose.runtime.MutableState
import app.store.PrefsKeys

/**
 * Acts on one of the reader's states, picked by kind: 20 shows the first-use guide again and 21 ends
 * it for good, 22 and 23 show or hide the menu, 24 closes the settings panel.
 */
@Suppress("UNCHECKED_CAST")
class StateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val flag = state as MutableState<Any?>
        when (kind) {
            20 -> flag.value = true
            21 -> {
                flag.value = false
                PrefsKeys.isGuideOverItem.value = true
            }
            22, 23 -> flag.value = flag.value != true
            else -> flag.value = null
        }
    }
}
