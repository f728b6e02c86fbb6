/*
 * Submits a search. It takes the typed query if one exists, otherwise the recommendation at the
 * current index. It then hides the soft keyboard and passes the text to onSearch.
 */
package app.bookshelf

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

class SearchSubmitAction(
    private val queryState: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearch: (String) -> Unit,
    private val recommendsState: State<List<String>>,
    private val currentIndexState: State<Int>,
) : () -> Unit {
    override fun invoke() {
        val query = queryState.value
        var value = if (query.length > 0) query else null
        // An empty query falls back to the currently shown recommendation.
        if (value == null) {
            val recommends = recommendsState.value
            // getOrNull handles an index that is negative or past the end, and takeIf drops an
            // empty entry. For example, index 3 with two recommendations returns early: nothing is
            // submitted and the keyboard stays shown.
            val resolvedQuery = recommends.getOrNull(currentIndexState.value)
                ?.takeIf { it.isNotEmpty() }
            if (resolvedQuery == null) {
                return
            }
            value = resolvedQuery
        }
        // A null keyboard controller skips the hiding step, but the search still runs.
        keyboardController?.hide()
        onSearch(value)
    }
}
