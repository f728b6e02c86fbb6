package app.common

import androidx.compose.runtime.Composable

/** A composable item of the invite screen over its scope [A], taking the composer [B] and flags [C] by position. */
typealias LazyItemContent<A, B, C, D> = @Composable (A, B, C) -> D
