/*
 * The ad page shows its body through AdScreenContent and asks before closing with AdDialog. The
 * page holds the dialog's visibility in activity.dialogVisible. Both action lambdas hide the
 * dialog by setting that state to false and never set it true, so opening it is the page's job.
 */
package app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.functions.ComposableContent
import com.britevo.comics.activity.AdActivity

/** What an ad page's content may do: close the page. */
class DialogScope(val onDismiss: () -> Unit)

/** The ad page's closing dialog, while visible. */
@Composable
fun AdDialog(modifier: Modifier?, onOkay: () -> Unit, visible: Boolean, onClose: () -> Unit) {
    /**
     * Returning early emits nothing, so the dialog leaves composition as soon as the visible flag
     * turns false.
     */
    if (!visible) return
    /**
     * Back presses and taps outside call onClose, the same as Cancel; a null modifier falls back
     * to the empty Modifier.
     */
    AlertDialog(
        onDismissRequest = onClose,
        modifier = modifier ?: Modifier,
        text = { Text("Close the ad?") },
        confirmButton = { TextButton(onOkay) { Text("OK") } },
        dismissButton = { TextButton(onClose) { Text("Cancel") } },
    )
}

/** The ad page's actions; kind 2 (OK in the dialog) hides the dialog and closes the page. */
class AdActionLambda(private val activity: AdActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every kind hides the dialog first; any kind other than 2 leaves the page open.
        activity.dialogVisible.value = false
        if (kind == 2) activity.finish()
    }
}

/** Closes the ad page's dialog, then runs [then]. */
class AdDialogActionLambda(private val activity: AdActivity, private val then: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // then is checked as a function at call time. If it is null or not a function, nothing
        // more runs, but the dialog stays hidden.
        activity.dialogVisible.value = false
        (then as? () -> Unit)?.invoke()
    }
}

/** The ad page's body: its text inside the page's padding. */
class AdScreenContent(private val padding: PaddingValues, private val scope: DialogScope, private val text: String) : ComposableContent {
    @Composable
    override fun invoke(): Any? {
        // The text is inset by the given padding on every side.
        Text(text, Modifier.padding(padding))
        return Unit
    }
}
