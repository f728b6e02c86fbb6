package app.ui.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** The content of an animated visibility, over its scope. */
typealias LazyItemContent = @Composable (AnimatedVisibilityScope) -> Unit
