package functions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

/** The content of an AnimatedContent for one target state, with the count of changes so far. */
typealias AnimatedContentFunction<T> = @Composable (AnimatedContentScope, T, Int) -> Unit
