package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The home header's search field ([searchField]) with its arguments as the header passes them:
 * any of them may be left out (null) for the field's default; the hint providers are read as the
 * hint texts and the current hint's index.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeTopBar(
    modifier: Modifier,
    focused: Boolean,
    query: MutableState<String>?,
    recommends: () -> Any?,
    hintIndex: () -> Any?,
    onHintChange: (Nothing) -> Any?,
    onClick: () -> Unit,
    onSearch: ((String) -> Unit)?,
    onCancel: (() -> Unit)?,
) = searchField(
    modifier,
    focused,
    query ?: remember { mutableStateOf("") },
    recommends as () -> List<String>,
    hintIndex as () -> Int,
    onHintChange as (Int) -> Unit,
    onClick,
    onSearch ?: {},
    onCancel ?: {},
)
