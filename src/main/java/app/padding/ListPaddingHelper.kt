/*
 * Computes a list's content padding: the screen padding with an optional extra gap added at the
 * bottom.
 */
package app.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ListPaddingHelper {
    /** A list's content padding: the screen's [padding], and at the bottom the extra space [bottom] gives, if any. */
    @Composable
    fun listPadding(padding: PaddingValues, bottom: () -> Any?): PaddingValues {
        // Start and end are resolved for the current layout direction, so right-to-left screens
        // keep their sides.
        val direction = LocalLayoutDirection.current
        // Anything other than a Dp, null included, adds nothing. For example, a bottom padding of
        // 56dp plus 16.dp from bottom() gives 72dp.
        val extra = bottom() as? Dp ?: 0.dp
        return PaddingValues(
            padding.calculateStartPadding(direction), padding.calculateTopPadding(),
            padding.calculateEndPadding(direction), padding.calculateBottomPadding() + extra,
        )
    }
}
