package decorationstate

import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's scroll state, as a list decoration reads it. */
class ListStateAdapter(val state: LazyListState)
