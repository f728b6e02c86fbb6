package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import label.Labels

class ContentDispatchLambda(
    private val modifier: Modifier,
    private val content: String,
    private val dispatchId: Int,
) : @Composable () -> Unit {

    // Picks which text composable is rendered for the given dispatch id.
    @Composable
    override fun invoke() {
        // dispatchId 0 selects GradientBadge; every other value, negatives included, falls through
        // to Labels.ContentLabel.
        when (dispatchId) {
            0 -> GradientBadge(modifier, content)
            else -> Labels.ContentLabel(modifier, content)
        }
    }
}
