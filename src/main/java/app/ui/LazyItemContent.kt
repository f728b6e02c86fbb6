/*
 * Implementers draw one item's body and receive the item's LazyItemScope on every call.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A lazy list item's content, drawn in the item's scope: `item { Content.invoke(this) }`. */
interface LazyItemContent {
    @Composable
    fun invoke(scope: LazyItemScope)
}
