/*
 * Refreshes a countdown once per second while both the coroutine and isActive() stay true, writing
 * the formatted remaining time and a color into the given states and calling onEnded once the
 * target time is reached.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// 倒计时刷新（每秒格式化时间文本与颜色）

suspend fun CoroutineScope.CountdownTicker(
    isActive: () -> Boolean,
    targetTime: () -> Long,
    onEnded: () -> Unit,
    colorState: MutableState<Color>,
    timeTextState: MutableState<String>
) {
    while (this.isActive && isActive()) {
        delay(1000)
        val remaining = targetTime() - System.currentTimeMillis()
        // At exactly zero onEnded runs and 00:00 is still shown; below zero onEnded runs again on
        // each tick and the text is left unchanged.
        if (remaining <= 0) onEnded()
        if (remaining < 0) continue

        val hours = remaining / 3600000L
        val mins = remaining / 60000L % 60
        val secs = remaining / 1000L % 60

        // 最后一分钟显示红色，否则显示绿色
        colorState.value = Color(if (remaining <= 60000L) 0xFFFF2F41 else 0xFF39C467)

        timeTextState.value = if (hours > 0) "%02d:%02d:%02d".format(hours, mins, secs) else "%02d:%02d".format(mins, secs)
    }
}
