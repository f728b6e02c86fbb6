package app.manga.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Görünen item'lar arasında anahtarı "title" (kind 0, yalnızca
 * isScrollInProgress true iken; değilse false) ya da "BANNER" olan item'ı
 * arar. Item bulunamazsa ya da offset+size eşiği aşmıyorsa true döner.
 */
class ListVisibilityCheck(
    val listState: LazyListState,
    val threshold: Float,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        0 -> if (listState.isScrollInProgress) {
            // offset counts from the viewport start and goes negative as the item scrolls up. For
            // example, offset -150 and size 200 give 50, which passes for threshold 60.
            val target = listState.layoutInfo.visibleItemsInfo.find { it.key == "title" }
            if (target == null) true
            else (target.offset + target.size <= threshold)
        } else {
            false
        }
        else -> {
            val target = listState.layoutInfo.visibleItemsInfo.find { it.key == "BANNER" }
            if (target == null) true
            else (target.offset + target.size <= threshold)
        }
    }
}
