/*
 * Stores loosely typed callbacks and, when composed as a lazy item, casts them back to the
 * parameter types of one of two layouts. Which layout is used depends only on the stored id, which
 * each public constructor sets. The three arguments to invoke are ignored.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import functions.LazyItemContent
import app.comics.ui.SearchHistoryList.SearchHistory

class CollapseContent private constructor(
    private val collapseId: Int,
    private val itemsProvider: () -> Any?,
    private val onConfirm: () -> Unit,
    private val itemClick: Any,
    private val itemSelect: Any
) : LazyItemContent {

    /**
     * Sets id 0, where the slots are reused by position: itemsProvider gives the checked state,
     * onConfirm the current count, itemClick the total, and itemSelect handles the click.
     */
    constructor(
        itemsProvider: () -> Any?,
        onConfirm: () -> Unit,
        itemClick: () -> Unit,
        itemSelect: () -> Unit
    ) : this(
        collapseId = 0,
        itemsProvider = itemsProvider,
        onConfirm = onConfirm,
        itemClick = itemClick,
        itemSelect = itemSelect
    )

    /**
     * Sets id 1. Here itemsProvider must return a List<String> and is read on each composition;
     * itemClick receives searches, itemSelect removals and onConfirm the clear action.
     */
    constructor(
        itemClick: (Any?) -> Unit,
        itemSelect: (Any?) -> Unit,
        itemsProvider: () -> Any?,
        onConfirm: () -> Unit
    ) : this(
        collapseId = 1,
        itemsProvider = itemsProvider,
        onConfirm = onConfirm,
        itemClick = itemClick,
        itemSelect = itemSelect
    )

    // collapseId 0 renders the video toggle row, anything else the search history list.
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (collapseId) {
            0 -> VideoToggleRow(
                checked = itemsProvider as () -> Boolean,
                current = onConfirm as () -> Int,
                total = itemClick as () -> Int,
                onClick = { (itemSelect as () -> Unit)() }
            )

            else -> SearchHistory(
                histories = itemsProvider() as List<String>,
                onSearch = itemClick as (Any?) -> Unit,
                onRemove = itemSelect as (Any?) -> Unit,
                onClear = onConfirm
            )
        }
    }

}
