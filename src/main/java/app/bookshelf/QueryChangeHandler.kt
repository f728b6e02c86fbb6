/*
 * Writes each new query into the shared state. When the query is empty, onClear runs first, before
 * the state changes.
 */
package app.bookshelf

import androidx.compose.runtime.MutableState

class QueryChangeHandler(
    private val queryState: MutableState<String>,
    private val onClear: () -> Unit,
) : (String) -> Unit {
    override fun invoke(query: String) {
        if (query.isEmpty()) {
            onClear()
        }
        queryState.value = query
    }
}
