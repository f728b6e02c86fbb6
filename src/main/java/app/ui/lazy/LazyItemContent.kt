package app.ui.lazy

import androidx.compose.runtime.Composable

/** A composable lambda over a list item's (or a scaffold's) scope. */
typealias LazyItemContent<T> = @Composable (T) -> Unit
