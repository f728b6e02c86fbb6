package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A composable lambda over a scope (lazy item, row, animated visibility), with composer and flags. */
typealias LazyItemContent = @Composable (Any?, Composer?, Int) -> Any?

/** A composable lambda over a scope and a value (animated content's target, a tint), with composer and flags. */
typealias AnimatedContentFunction = @Composable (Any?, Any?, Composer?, Int) -> Any?
