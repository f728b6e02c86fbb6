/*
 * Nests a string resource id and a colour inside a status and pairs it with the tap action; each
 * wrapper holds exactly one value.
 */
package dialogs

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/** A task's progress in a status bar: its status (text and colour) and what tapping the text does. */
class ProgressState(val status: Status, val action: () -> Unit) {
    class Status(val label: Label, val tint: Tint)
    class Label(@StringRes val resId: Int)
    class Tint(val color: Color)
}
