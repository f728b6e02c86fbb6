/*
 * Ignores the KeyboardActionScope it receives and runs action on each call.
 */
package app.shop

import androidx.compose.foundation.text.KeyboardActionScope

/** A keyboard action (kind 11: the friend-code field's Done) that runs [action]. */
class KeyboardActionHandler(
    private val action: () -> Unit,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = action()
}
