/*
 * Backed by Compose state, so composables that read value recompose after setValue changes it.
 */
package app.state

import androidx.compose.runtime.mutableStateOf

/** A flag that a screen reads as state and a gesture sets. */
class ValueHolder(initial: Boolean = false) {
    private val state = mutableStateOf(initial)

    val value: Boolean get() = state.value

    fun setValue(value: Boolean) {
        state.value = value
    }
}
