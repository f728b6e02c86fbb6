/*
 * Renders a full-width list header row whose single icon button is pushed to the end edge and
 * calls onClick when pressed.
 */
package app.premium.gem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class StickyHeaderContent(private val onClick: () -> Unit) {
    /**
     * Written as an extension on LazyItemScope so it can run inside a stickyHeader or item block,
     * which the list builder does through with(...).
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
            ) {
                VipComposables.headerIcon()
            }
        }
    }
}
