/*
 * Ticks once a second until the end time passes. Each tick writes the time left into shared
 * Compose state, as HH:MM:SS, or as MM:SS when under an hour.
 */
package app.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.CountdownTimerLoop(
    endTimeProvider: () -> Long,
    timeState: MutableState<String>
) {
    while (isActive) {
        delay(1000)
        val remaining = endTimeProvider() - System.currentTimeMillis()
        // At the end time the display stops at 00:00 and the loop ends.
        if (remaining <= 0) {
            timeState.value = "00:00"
            break
        }
        // For 3,725,000 ms left: h = 1, m = 62 % 60 = 2, s = 3725 % 60 = 5, so the text is
        // 01:02:05.
        val h = remaining / 3600_000
        val m = (remaining / 60_000) % 60
        val s = (remaining / 1000) % 60
        timeState.value = if (h > 0) String.format("%02d:%02d:%02d", h, m, s)
        else String.format("%02d:%02d", m, s)
    }
}
