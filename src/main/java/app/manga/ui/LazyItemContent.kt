/*
 * Lazy list item that shows a loading indicator or a footer, chosen by the kind fixed at
 * construction.
 */
package app.manga.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.LazyItemContent
import app.ui.screen.ScreenFooter

class DetailsListItem(
    val kind: Int,
) : LazyItemContent {

    @Composable
    override fun invoke(scope: Any?, composer: Composer?, intValue: Int) {
        // Only kind 0 shows the loader; every other value, such as the 1 in the second instance,
        // shows the footer.
        when (kind) {
            0 -> LoadingIndicator()
            else -> ScreenFooter()
        }
    }

    companion object {
        val INSTANCE_FIRST = DetailsListItem(0)
        val INSTANCE_SECOND = DetailsListItem(1)
    }
}
