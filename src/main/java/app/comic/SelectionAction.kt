/*
 * Removes the selected comics from the list on the current pager tab, then clears the selection
 * and leaves selection mode.
 */
package app.comic

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ComicData
import app.comics.ComicViewModel
import kotlinx.coroutines.launch

class SelectionAction(
    private val selection: MutableState<List<ComicData>>,
    private val tabs: List<Int>,
    private val pager: PagerState,
    private val viewModel: ComicViewModel,
    private val selecting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With nothing selected it returns early and leaves selection mode on.
        if (selection.value.isEmpty()) return
        val ids = selection.value.map { it.mangaId }
        val current = pager.currentPage
        // tabs maps each page index to a string resource id. A tab matching none of these three
        // ids removes nothing, but the selection is still cleared below.
        when (tabs[current]) {
            R.string.favorites -> {
                // Removal runs in a coroutine on the view model's scope, so it may finish after
                // the selection has already been cleared.
                viewModel.viewModelScope.launch { viewModel.removeFromFavorites(ids) }
            }
            R.string.history -> {
                viewModel.viewModelScope.launch { viewModel.removeFromHistory(ids) }
            }
            R.string.download_title -> {
                viewModel.viewModelScope.launch { viewModel.removeDownloads(ids) }
            }
        }
        selection.value = emptyList()
        selecting.value = false
    }
}
