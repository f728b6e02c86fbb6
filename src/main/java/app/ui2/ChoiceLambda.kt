/*
 * Wraps a choice list as a composable lambda that, when invoked, draws one of three selectors
 * picked by layer: 0 gives SelectionRowContent, 1 gives ChipRow, and any other value gives
 * ItemSelector. Each selector gets the same modifier, items, current value and change callback,
 * though ItemSelector takes items before the initial value. The secondary constructor fixes layer
 * at 2.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.selector.ItemSelector
import kotlin.jvm.functions.Function2

class ChoiceLambda(
    private val modifier: Modifier,
    private val initial: String,
    private val items: List<String>,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val layer: Int
) : @Composable () -> Unit {
    // Restarts ItemSelector
    constructor(modifier: Modifier, items: List<String>, initial: String, onValueChange: (String) -> Unit, changed: Int) :
        this(modifier, initial, items, onValueChange, changed, 2)

    @Composable
    override fun invoke() {
        when (layer) {
            0 -> SelectionRowContent(modifier, initial, items, onValueChange)
            1 -> ChipRow(modifier, initial, items, onValueChange)
            else -> ItemSelector(modifier, items, initial, onValueChange)
        }
    }
}
