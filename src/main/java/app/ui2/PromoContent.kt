/*
 * Wraps a selection row as ComposableContent so it can be passed around and drawn later, reading
 * its value and choices only when invoked.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.functions.ComposableContent

/** A choice row over providers of the selected value and the choices; kind 0 is the underlined row. */
class PromoContent(
    private val kind: Int,
    private val selected: () -> String,
    private val list: () -> List<String>,
    private val onClick: (String) -> Unit,
) : ComposableContent {
    @Composable
    override fun invoke(): Any? {
        // Any kind other than 0 draws nothing and still returns Unit.
        if (kind == 0) SelectionRowContent(Modifier, selected(), list(), onClick)
        return Unit
    }
}
