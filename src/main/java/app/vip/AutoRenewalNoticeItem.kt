/*
 * Draws one full-width, centered line of 12sp renewal text at 80% white for a lazy list, through
 * invoke; the object holds no state and ignores the scope it gets.
 */
package app.vip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ui.LazyItemContent

object AutoRenewalNoticeItem : LazyItemContent {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The line height equals the font size, so the text gets no extra leading.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Auto-renewal, Cancel anytime.",
            color = Color.White.copy(.8f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }
}
