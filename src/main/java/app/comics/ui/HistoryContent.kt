package app.comics.ui

import androidx.compose.runtime.Composable

/** The saved keywords as tags: a tap searches one again, its cross removes it. */
fun HistoryContent(
    histories: List<String>,
    onSearch: (String) -> Unit,
    onRemove: (String) -> Unit,
): @Composable () -> Unit = { TagRowContent(histories, onSearch, onRemove) }
