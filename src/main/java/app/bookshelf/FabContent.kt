package app.bookshelf

import androidx.compose.runtime.Composable
import app.comic.ComicTabContent

/**
 * The bookshelf's edit bar, shown while [onBack] tells that comics are being selected: select all
 * ([onRefresh]), remove the selected ones ([onRetry]) and leave selection mode ([onUnlock]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FabContent(onBack: () -> Boolean, onRefresh: () -> Unit, onRetry: () -> Unit, onUnlock: () -> Unit) {
    (ComicTabContent(onBack, onRefresh, onRetry, onUnlock, 2) as @Composable () -> Unit)()
}
