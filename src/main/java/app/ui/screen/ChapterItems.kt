package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BackgroundBrushes
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.utils.getIconRes
import com.toonwave.toonapp.R

/** How many chapters the detail page lists before "All" opens the whole list. */
const val CHAPTER_PREVIEW_COUNT = 6

/** Whether a user may read a chapter: it is free, bought, or in a VIP book read by a VIP. */
fun ChapterPo.isUnlocked(vipBook: Boolean, userVip: Boolean, purchasedIdx: Set<Int>): Boolean =
    chapterPrices <= 0 || chapterIdx in purchasedIdx || (vipBook && userVip)

/**
 * The chapter section of a comic's page: a header, with "All" when there are more chapters than
 * it shows, and the first chapters with their lock state.
 */
fun LazyListScope.chapterItems(
    isVipBook: () -> Boolean,
    isUserVip: () -> Boolean,
    purchasedIdx: () -> Set<Int>,
    chapters: () -> List<ChapterPo>,
    onClickChapter: (ChapterPo) -> Unit,
    onClickAll: () -> Unit,
) {
    val all = chapters()
    item(key = "chapters", contentType = "header") {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.chapters), Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (all.size > CHAPTER_PREVIEW_COUNT) {
                Text(
                    stringResource(R.string.all_chapters, all.size),
                    Modifier.clickable(onClick = onClickAll).padding(4.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                )
            }
        }
    }
    items(all.take(CHAPTER_PREVIEW_COUNT), key = { "chapter ${it.chapterIdx}" }, contentType = { "chapter" }) { chapter ->
        ChapterRow(chapter, chapter.isUnlocked(isVipBook(), isUserVip(), purchasedIdx()), isVipBook()) { onClickChapter(chapter) }
    }
}

/** One chapter: its name, and for a locked one its price and the lock (or VIP) mark. */
@Composable
fun ChapterRow(chapter: ChapterPo, unlocked: Boolean, vipBook: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(chapter.chapterName, Modifier.weight(1f), fontSize = 14.sp, maxLines = 1)
        if (!unlocked) {
            Text(chapter.chapterPrices.toString(), Modifier.padding(end = 4.dp), color = BackgroundBrushes.textColor(0.5f), fontSize = 12.sp)
            Image(painterResource(chapter.getIconRes(vipBook, unlocked = false, selected = false)), "locked", Modifier.size(16.dp))
        }
    }
}

/** The end of a screen's list. */
@Composable
fun ScreenFooter() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.no_more), color = BackgroundBrushes.textColor(0.4f), fontSize = 12.sp)
    }
}
