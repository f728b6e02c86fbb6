package app.comic

import androidx.compose.runtime.MutableState
import com.wnacgtag.comics.common.model.ComicData

open class SelectionPredicate(
    private val isSelecting: MutableState<Boolean>,
    private val selectedItem: MutableState<List<ComicData>>
) : (ComicData) -> Boolean {
    /** The bookshelf tabs build one per tab; kind names the tab and does not change the answer. */
    constructor(isSelecting: MutableState<Boolean>, selectedItem: MutableState<List<ComicData>>, kind: Int) : this(isSelecting, selectedItem)

    override fun invoke(comic: ComicData): Boolean {
        // An item counts as selected only while selection mode is on.
        return isSelecting.value && selectedItem.value.contains(comic)
    }
}
