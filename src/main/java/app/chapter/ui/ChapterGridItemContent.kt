/*
 * Draws one cell of the chapter download grid; the grid calls it as its content function, by
 * index. The class delegates to a cell lambda built once at construction and wrapped by asContent,
 * so every cell reads the same chapter list, selection, selectable set and state holders. Each
 * cell works out whether its chapter is unlocked from the book's and the user's VIP flags and the
 * purchased set. It looks up the chapter's download status by chapter index.
 */
package app.chapter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.asContent
import app.theme.BackgroundBrushes
import app.ui.screen.isUnlocked
import com.britevo.comics.model.po.ChapterPo
import com.toonwave.toonapp.R

/**
 * One chapter of the download grid, by index: its name, the download flag once kept, and its
 * lock, VIP or pick mark. A tap picks or unpicks it through [ChapterActionLambda].
 */
class ChapterGridItemContent(
    chapters: List<Any?>,
    mangaId: String,
    selected: SnapshotStateList<*>,
    selectable: HashSet<*>,
    isUserVip: State<*>,
    isVipBook: State<*>,
    state: MutableState<*>,
) : Function4<Any?, Any?, Composer, Int, Any?> by gridCell(chapters, selected, selectable, isUserVip, isVipBook, state).asContent()

/**
 * Each composition casts its holders to ChapterPo, ChapterStates, Boolean and Int collections, and
 * runs ChapterActionLambda kind 1 with the selectable set. The cell is outlined in the primary
 * colour once its chapter index is in the selection, and a tap runs kind 0 with the selection.
 */
@Suppress("UNCHECKED_CAST")
private fun gridCell(
    chapters: List<Any?>,
    selected: SnapshotStateList<*>,
    selectable: HashSet<*>,
    isUserVip: State<*>,
    isVipBook: State<*>,
    state: MutableState<*>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val chapter = chapters[index] as ChapterPo
    val states = state.value as ChapterStates
    val unlocked = chapter.isUnlocked(isVipBook.value as Boolean, isUserVip.value as Boolean, states.purchased)
    val status = states.downloads[chapter.chapterIdx]
    ChapterActionLambda(unlocked, status, selectable as HashSet<Int>, chapter, 1)()
    val picked = selected.contains(chapter.chapterIdx)
    Row(
        Modifier.fillMaxWidth().height(44.dp)
            .border(1.dp, if (picked) MaterialTheme.colors.primary else BackgroundBrushes.contentColor(0.2f), RoundedCornerShape(8.dp))
            .clickable { ChapterActionLambda(unlocked, status, selected as SnapshotStateList<Int>, chapter, 0)() }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(chapter.chapterName, Modifier.weight(1f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A downloaded chapter shows only the download flag, in place of any other mark.
        if (status == Downloaded) {
            Image(painterResource(R.drawable.ic_flag_download), "downloaded", Modifier.size(16.dp))
        } else {
            // The mark is a drawable id that ChapterActionLambda chooses from the chapter, the
            // comic, the unlock state and the selection.
            val icon = ChapterActionLambda(chapter, states.comic, unlocked, selected as List<Int>)() as Int
            // Only a locked chapter's mark gets a description for accessibility.
            Image(painterResource(icon), if (unlocked) null else "locked", Modifier.size(16.dp))
        }
    }
}
