/*
 * Wraps a search field so that, while the query is empty, an animated placeholder taken from a
 * list of recommendations is shown over the field's content. An instance is used as a composable
 * decoration function: invoke places the given content first, then the placeholder, in a full-size
 * box aligned to the start. Query, index and list all come from states the caller owns.
 */
package app.bookshelf

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SearchFieldContent(
    private val queryState: MutableState<CharSequence>,
    private val currentIndexState: MutableState<Int>,
    private val recommendsState: State<List<String>>
): @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart,
            content = {
                content()
                if (queryState.value.isEmpty()) {
                    // Placed after content() in the Box, so it is drawn on top of it.
                    SearchComponents.AnimatedText(
                        modifier = Modifier.fillMaxWidth(1f),
                        text = remember(currentIndexState) {
                            {
                                // Remembered keyed on the index state object, not its value, so
                                // the same lambda reads the current list and index each time it
                                // runs; an index past the end gives an empty string, e.g. index 3
                                // on a two-item list.
                                val list = recommendsState.value
                                list.getOrNull(currentIndexState.value) ?: ""
                            }
                        }
                    )
                }
            })
    }
}
