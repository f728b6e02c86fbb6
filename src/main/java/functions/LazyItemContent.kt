package functions

import androidx.compose.runtime.Composable

/** A composable list item over its scope, taking the scope, composer and flags by position. */
typealias LazyItemContent = @Composable (Any?, Any?, Any?) -> Unit
