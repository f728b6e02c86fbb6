/*
 * Handles a plan confirm press. A permanent pass shows a tip, a missing selection shows a prompt,
 * and otherwise the chosen item goes to onConfirm.
 */
package app.comic

import androidx.compose.runtime.MutableState
import com.toonwave.toonapp.R

class PlanConfirmAction<T : Any>(
    private val selectedItem: MutableState<T?>,
    private val hasPermanentPass: () -> Boolean,
    private val showTip: (Int) -> Unit,
    private val showMessage: (String) -> Unit,
    private val onConfirm: (T) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The pass check runs first, so pass holders get the tip even when a plan is chosen.
        if (hasPermanentPass()) {
            showTip(R.string.permanent_pass_tips)
        } else if (selectedItem.value == null) {
            showMessage("Select your plan first.")
        } else {
            onConfirm(selectedItem.value!!)
        }
    }
}
