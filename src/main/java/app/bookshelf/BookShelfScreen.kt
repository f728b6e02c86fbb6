/*
 * Builds the bookshelf screen: the tabs and their pages, a selection state shared by every page,
 * and the confirm dialog that removes a selection. All state lives in remembered values, which the
 * pages and actions read and write.
 */
package app.bookshelf

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.comic.ComicDataSupplier
import app.comic.ComicTabContent
import app.comic.ComicsActionContent
import app.comic.SelectionAction
import app.comic.SelectionPredicate
import app.comics.ComicViewModel
import app.dialogs.DialogScope
import app.selection.SelectAllHandler
import app.zone.ZoneSelectHandler
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData

/**
 * The bookshelf tab of the home screen: the user's favourites, history and downloads, read again
 * each time the screen resumes. The edit action starts selecting; the selected comics of a tab are
 * removed from it after a confirmation.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BookShelfScreen() {
    val viewModel = remember { ComicViewModel() }
    // Each resume reloads the shelf, and nothing is undone on pause.
    LifecycleResumeEffect(viewModel) {
        viewModel.load()
        onPauseOrDispose {}
    }
    // Tab order matters, because the page index 0, 1 or 2 is also the kind given to
    // ComicDataSupplier for select all.
    val tabs = remember { listOf(R.string.favorites, R.string.history, R.string.download_title) }
    val pagerState = rememberPagerState { tabs.size }
    val isSelecting = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(emptyList<ComicData>()) }
    val confirming = remember { mutableStateOf(false) }
    val pages = remember(viewModel) {
        // Toggling a picked comic removes it; any other comic is appended. [A] toggled with B
        // gives [A, B], then toggling A gives [B].
        val toggle: (ComicData) -> Unit = { comic ->
            selected.value = if (comic in selected.value) selected.value - comic else selected.value + comic
        }
        // The downloads page uses the shared list with supplier kind 2, not ComicTabContent.
        val downloads: @Composable () -> Unit = {
            ZoneTabRow.content(
                ComicDataSupplier(viewModel, 2) as () -> List<ComicData>,
                SelectAllHandler(isSelecting, 18),
                isChecked = SelectionPredicate(isSelecting, selected, 2),
                onToggle = ZoneSelectHandler(isSelecting, toggle, 3),
            )
        }
        listOf(
            ComicTabContent(viewModel, isSelecting, selected, toggle, 0) as @Composable () -> Unit,
            ComicTabContent(viewModel, isSelecting, selected, toggle, 1) as @Composable () -> Unit,
            downloads,
        )
    }
    // Leaving selection mode also drops what was picked.
    val endSelecting = {
        isSelecting.value = false
        selected.value = emptyList()
    }
    Box {
        // By position: whether comics are being selected, the tabs, their pages, the pager, the
        // edit action, select all, leave selecting and ask to remove the selection.
        ScreenContent(
            { isSelecting.value },
            tabs,
            pages,
            pagerState,
            { if (isSelecting.value) endSelecting() else isSelecting.value = true },
            {
                // The current page's comics replace the selection, unless every one is already
                // picked, in which case the selection is cleared. An empty page always clears it.
                val all = ComicDataSupplier(viewModel, pagerState.currentPage)() as List<ComicData>
                selected.value = if (selected.value.containsAll(all)) emptyList() else all
            },
            endSelecting,
            { if (selected.value.isNotEmpty()) confirming.value = true },
        )
        // Shown only after a remove request made with something picked; dismissing sets confirming
        // back to false.
        if (confirming.value) {
            // These are remembered inside the branch, so a fresh dialog and action are made each
            // time it opens.
            val dialog = remember { DialogScope { confirming.value = false } }
            val remove = remember { SelectionAction(selected, tabs, pagerState, viewModel, isSelecting) }
            ComicsActionContent(remove)(dialog, null, null, 0)
        }
    }
}
