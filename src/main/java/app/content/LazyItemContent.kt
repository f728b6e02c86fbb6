package app.content

import androidx.compose.runtime.Composable

/** A composable item over one argument, such as a lazy item's scope or a screen's padding. */
typealias LazyItemContent<T> = @Composable (T) -> Unit
