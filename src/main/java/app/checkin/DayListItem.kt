/*
 * Shows or hides one task section with animation, depending on whether the shared task list is
 * empty. The section is built from four callbacks and that list state, then drawn inside the
 * animated block.
 */
package app.checkin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.LazyItemContent

/**
 * Lazy list item that shows the task section only while the list has entries, followed by a 1dp spacer.
 */
internal class DayListItem(
    private val backgroundInfoState: androidx.compose.runtime.MutableState<List<com.wnacgtag.comics.common.model.RewardTask>>,
    private val onEditRequest: (Any, String) -> Any,
    private val onShowMapRequest: (Any, String) -> Any,
    private val onDisposeRequest: (Any, String) -> Any,
    private val onCopyDownloadLinkRequest: (Any, String) -> Any
) : LazyItemContent<LazyItemScope> {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The visible flag reads backgroundInfoState.value, so writing a new list into the state
        // recomposes this item. Going from empty to non-empty expands and fades the section in;
        // going back to an empty list shrinks and fades it out.
        AnimatedVisibility(
            visible = backgroundInfoState.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The callbacks and state are passed in constructor order, with the constant 1. The
            // new object is invoked at once with this, the AnimatedVisibilityScope receiver.
            TaskSectionContent(
                onEditRequest,
                onShowMapRequest,
                onDisposeRequest,
                onCopyDownloadLinkRequest,
                backgroundInfoState, 1
            )(this)
        }
        // This sits outside AnimatedVisibility, so the 1dp gap stays even while the section is
        // hidden.
        Spacer(modifier = Modifier.height(1.dp))
    }
}
