/*
 * Chooses the free-unlock label from the animated Boolean and the two counts, then draws it at
 * 14sp in the given colour.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import functions.AnimatedContentFunction

class FreeUnlockLabelContent(
    private val videoLimit: Int,
    private val freeUnlockCount: Int,
    private val textColor: Color
) : AnimatedContentFunction<Boolean> {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
        changeCount: Int
    ) {
        val text = when {
            // Loading text shows only while the counts differ; once the used count equals the
            // limit, the counter text shows even if targetState is true.
            targetState && freeUnlockCount != videoLimit -> "LOADING"
            // Int.MAX_VALUE as the limit drops the counter entirely.
            videoLimit == Int.MAX_VALUE -> "FREE UNLOCK"
            else -> {
                // Limit 3, used 1 gives "FREE UNLOCK(2/3)". A used count of 5 is clamped, giving
                // 0/3.
                val remaining = (videoLimit - freeUnlockCount).coerceAtLeast(0)
                "FREE UNLOCK($remaining/$videoLimit)"
            }
        }

        Text(text = text, fontSize = 14.sp, color = textColor, lineHeight = 14.sp)
    }
}
