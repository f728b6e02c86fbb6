/*
 * Fills the search screen's lazy list in one of three shapes, re-reading the supplier lambdas on
 * every call: an empty placeholder when showEmpty holds, a header plus results when comics returns
 * a list, or the search history and hot comics when it returns null.
 */
package app.comics.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.wnacgtag.comics.common.model.ComicData

class HistoryListBuilder(
  val showEmpty: () -> Boolean,
  val comics: () -> List<ComicData>?,
  val histories: () -> List<ComicData>,
  val onClearAll: () -> Unit,
  val query: () -> List<String>,
  val onItemClick: (ComicData) -> Unit,
  val onSearch: (String) -> Unit,
  val onRemove: (String) -> Unit
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    if (showEmpty()) {
      scope.item(content = SearchItems.emptyItem)
    } else {
      scope.item { AnimatedLoadingItem({ !comics().isNullOrEmpty() }, SearchItems.headerItem) }
      if (comics() != null) {
        val uniqueResults = mutableListOf<ComicData>()
        val seenCids = mutableSetOf<Any?>()

        // keep only the first result for each manga id
        comics()!!.forEach { result ->
          if (seenCids.add(result.mangaId)) {

            uniqueResults.add(result)
          }
        }
        // Lazy list keys must be unique, which the filtering above guarantees; ids 5, 7, 5 produce
        // two rows keyed 5 and 7.
        scope.items(
            uniqueResults, key = { it.mangaId },
            contentType = { "comic" }) { result ->
          ComicItem(result, { onItemClick(result) })
        }
      } else {
        // The history section is shown only once query returns entries, and hot comics are added
        // only when histories is non-empty.
        scope.item { AnimatedLoadingItem({ query().isNotEmpty() }) {
          SearchHistoryList.SearchHistory(
              histories = query(), onSearch = onSearch, onRemove = onRemove, onClear = onClearAll
          )
        } }
        if (histories().isNotEmpty()) {
          scope.item {
            HotComicsItem(histories, onItemClick)
          }

        }
      }
    }
  }
}
