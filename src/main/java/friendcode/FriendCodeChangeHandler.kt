/*
 * Feeds the text field's edits into the shared state, capped in length.
 */
package friendcode

import androidx.compose.runtime.MutableState

/** The friend-code field's edits: they go into [codeState] and stop at [maxLength] characters. */
class FriendCodeChangeHandler(
    private val maxLength: Int,
    private val codeState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // With maxLength 6, "ABCDEFG" is stored as "ABCDEF", and shorter input is kept whole.
        codeState.value = value.take(maxLength)
    }
}
