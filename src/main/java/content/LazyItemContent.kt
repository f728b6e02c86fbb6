package content

import androidx.compose.runtime.Composable

/** A composable lambda over a scope, taking the scope, composer and flags by position. */
typealias LazyItemContent = @Composable (Any?, Any?, Any?) -> Any?
