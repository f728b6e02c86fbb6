/*
 * Fills a list slot with content chosen by type: 2 emits the screen's default item, 1 emits the
 * details item, and any other type emits nothing; the companion holds one shared instance for each
 * of the three types.
 */
package app.reader

import androidx.compose.runtime.Composer
import app.manga.ui.MangaDetailsComposables
import screen.ScreenComposables

// 列表项 UI 片段（按类型选择内容）

class PlaceholderContent(val type: Int) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, comp: Composer, bits: Int) {
        if (type == 2) {
            // When the flags masked with 0x11 equal 0x10 and the composer is skipping, the group
            // is skipped instead of emitting the item; every branch uses this same check.
            if (bits and 0x11 == 0x10 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                ScreenComposables.defaultItem(null, null, null, comp, 0, 7)
            }
        } else if (type == 1) {
            if (bits and 0x11 == 0x10 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                MangaDetailsComposables.detailsItem(0, comp)
            }
        } else {
            if (bits and 0x11 == 0x10 && comp.skipping) {
                comp.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val emptyColumnContent = PlaceholderContent(0)

        @JvmField
        val detailsItemContent = PlaceholderContent(1)

        @JvmField
        val defaultItemContent = PlaceholderContent(2)
    }
}
