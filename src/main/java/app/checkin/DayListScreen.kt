/*
 * Turns the padding it receives into list content padding and fills a LazyColumn with a
 * TaskListContent2. That content object is built from all ten constructor values. The padding is
 * recomputed on every recomposition, but the content object is cached with remember.
 */
package app.checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.content.LazyItemContent
import app.padding.ListPaddingHelper

/**
 * Screen body: a lazy column with adjusted content padding and 16dp spacing between items.
 */
internal class DayListScreen(
    private val onQuickAddRequest: () -> Int,
    private val onUndoCheckInRequest: () -> Int,
    private val onUpdateConfirmRequest: () -> Long,
    private val onToggleDayNotesRequest: () -> Unit,
    private val deleteConfirmState: androidx.compose.runtime.MutableState<List<com.wnacgtag.comics.common.model.RewardTask>>,
    private val onDismissRequest: (Any, String) -> Any,
    private val editDialogData: (Any, String) -> Any,
    private val createModalData: (Any, String) -> Any,
    private val dayNotesContent: (Any, String) -> Any,
    private val optionsModalData: androidx.compose.runtime.MutableState<List<com.wnacgtag.comics.common.model.RewardTask>>
) : LazyItemContent<PaddingValues> {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The incoming padding goes to ListPaddingHelper with an empty lambda. The result is used
        // only as the LazyColumn contentPadding.
        val contentPadding = ListPaddingHelper.listPadding(padding) { }
        // The list content is rebuilt only when one of the captured values changes
        val content = remember(
            onQuickAddRequest,
            onUndoCheckInRequest,
            onUpdateConfirmRequest,
            onToggleDayNotesRequest,
            deleteConfirmState,
            onDismissRequest,
            editDialogData,
            createModalData,
            dayNotesContent,
            optionsModalData
        ) {
            // Arguments follow the constructor order. The object is passed as LazyColumn's
            // content, so it must be usable as a LazyListScope.() -> Unit. The two MutableState
            // keys are the holders, not their values, so putting a new list into them does not
            // rebuild this object.
            TaskListContent2(
                onQuickAddRequest,
                onUndoCheckInRequest,
                onUpdateConfirmRequest,
                onToggleDayNotesRequest,
                deleteConfirmState,
                onDismissRequest,
                editDialogData,
                createModalData,
                dayNotesContent,
                optionsModalData
            )
        }
        // spacedBy(16.dp) adds space only between neighbouring items. Space before the first item
        // and after the last one comes from contentPadding alone.
        LazyColumn(
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content
        )
    }
}
