/*
 * Composes the reader's chapter view from ReaderScreen state: a tappable lazy list of a header and
 * the chapter's pages built by LazyListBuilder, and, while showMenu is set, a bottom bar of four
 * actions with an optional settings panel above it and a chapter list over the top. The showMenu,
 * showSettings and showChapters states alone decide which of these show, so callers open or close
 * them by setting those states. SettingsContent moves the list through ScrollToPageAction and
 * writes the brightness and the auto-unlock preference directly.
 */
package app.reader

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.store.PrefsKeys
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.PagePo

/**
 * The pages of the chapter shown, with an ad slot after it for users without Premium, and while the
 * menu shows: the chapter buttons (off at either end), the chapter list and the settings panel.
 */
@Composable
fun ReaderScreen.FullRender(
    listState: LazyListState,
    pages: List<PagePo>,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onToggleMenu: () -> Unit,
    onToggleSettings: () -> Unit,
    onGoPremium: () -> Unit,
    onBackPress: () -> Unit,
    onChapterPick: (ChapterPo) -> Unit,
    onNextChapterIfAny: () -> Unit,
    onPageJumped: () -> Unit,
    onShowGuide: () -> Unit,
) {
    // While this composable is shown, the system back press calls onBackPress instead of the
    // default back action.
    BackHandler(onBack = onBackPress)
    // Empty when the chapter list has not loaded or holds no entry with the current index.
    val chapterName = viewModel.chapterData.chapters.value?.find { it.chapterIdx == chapter }?.chapterName.orEmpty()
    val adViews = remember { mutableStateMapOf<Int, Any?>() }
    // The chapter is reported once it shows.
    val user = remember(viewModel) { mutableStateOf<Any?>(viewModel.user) }
    // Keyed on the chapter index, the effect is cancelled and launched again on each chapter
    // change, so the action runs once per chapter and not on every recomposition.
    LaunchedEffect(viewModel, chapter) { ReaderActions(viewModel, user, 0).invoke() }
    Box(Modifier.fillMaxSize()) {
        // Keyed on Unit, the tap detector is installed once and keeps calling the onToggleMenu of
        // the first composition.
        LazyColumn(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { onToggleMenu() } }, state = listState) {
            item(key = "HEADER") { Text(chapterName, Modifier.fillMaxWidth().padding(12.dp), fontSize = 14.sp) }
            // The pages go in as a one-entry map for the shown chapter; the ad check is a lambda,
            // so Premium status is read when the builder asks and is not fixed here.
            LazyListBuilder(mapOf(chapter to pages), { !viewModel.user.isVip() }, adViews, { _: Any? -> onGoPremium() }, onNextChapterIfAny, { showMenu.value = true })
                .invoke(this)
        }
        if (showMenu.value) {
            // Kind 0 decides whether Next is enabled and kind 1 whether Previous is; a false
            // disables that button below.
            val hasNext = ChapterEdgeCheck(viewModel.pages, viewModel.chapterData.chapters, viewModel.chapterIndex, 0).invoke()
            val hasPrevious = ChapterEdgeCheck(viewModel.pages, viewModel.chapterData.chapters, viewModel.chapterIndex, 1).invoke()
            val onSettings = remember(viewModel) { ReaderActions(showSettings, viewModel) }
            Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), color = MaterialTheme.colors.surface.copy(alpha = 0.92f), contentColor = MaterialTheme.colors.onSurface) {
                Column {
                    // The settings panel sits above the buttons only while showSettings holds
                    // SettingsPanel; any other value, null included, hides it.
                    if (showSettings.value == SettingsPanel) SettingsContent(pages, onPageJumped, onShowGuide)
                    Row {
                        MenuButton("Previous", rememberVectorPainter(Icons.Default.KeyboardArrowLeft), hasPrevious, onPrevious)
                        MenuButton("Chapters", rememberVectorPainter(Icons.Default.List), true) { showChapters.value = !showChapters.value }
                        MenuButton("Settings", rememberVectorPainter(Icons.Default.Settings), true, onSettings)
                        MenuButton("Next", rememberVectorPainter(Icons.Default.KeyboardArrowRight), hasNext, onNext)
                    }
                }
            }
        }
        // The list needs the menu as well: hiding the menu hides the list without resetting
        // showChapters, so the list returns when the menu reopens.
        if (showMenu.value && showChapters.value) {
            Surface(Modifier.fillMaxHeight(0.7f).fillMaxWidth().align(Alignment.TopCenter)) {
                Column {
                    val chapters = viewModel.chapterData.chapters.value.orEmpty()
                    ReaderHeaderBar(viewModel.chapterData.comics.value?.name.orEmpty(), "${chapters.size} chapters", { showChapters.value = false }, true)
                    LazyColumn {
                        // Rows are keyed by chapterIdx, which must be unique in the list. A row is
                        // locked when it has a price and is not bought: price 5 with index 3
                        // absent from purchased shows the lock.
                        items(chapters, key = { it.chapterIdx }) { item ->
                            ChapterRow(item, item.chapterIdx == chapter, item.chapterPrices > 0 && item.chapterIdx !in viewModel.purchased.value) {
                                showChapters.value = false
                                onChapterPick(item)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each button takes an equal share of the row through weight(1f); enabled false greys it out and
 * ignores clicks.
 */
@Composable
private fun androidx.compose.foundation.layout.RowScope.MenuButton(text: String, painter: androidx.compose.ui.graphics.painter.Painter, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick, Modifier.weight(1f), enabled = enabled) { PainterLabelContent(painter, text).invoke(this) }
}

/**
 * One chapter in the list: the current chapter's name is drawn in the primary colour, and a lock
 * icon follows when locked.
 */
@Composable
private fun ChapterRow(chapter: ChapterPo, current: Boolean, locked: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(chapter.chapterName, Modifier.weight(1f), color = if (current) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface)
        if (locked) Icon(Icons.Default.Lock, "Locked")
    }
}

/** The settings panel: page jump, brightness, auto-unlock and the guide again. */
@Composable
private fun ReaderScreen.SettingsContent(pages: List<PagePo>, onPageJumped: () -> Unit, onShowGuide: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Null when the context is not an Activity; the brightness slider then changes only the stored
    // state.
    val activity = LocalContext.current as? Activity
    // The slider position as a 0-based page. It is remembered only while the panel is composed, so
    // reopening the panel starts at page 1.
    val progress = remember { mutableFloatStateOf(0f) }
    val jump = remember(viewModel) { ScrollToPageAction(viewModel, scope, scrollIndex) }
    Column(Modifier.padding(16.dp, 8.dp)) {
        // Hidden for one page or none; with none the range would run from 0 to -1.
        if (pages.size > 1) {
            // Shown 1-based: a position of 4.7 in a 12-page chapter reads Page 5/12.
            Text("Page ${progress.floatValue.toInt() + 1}/${pages.size}", fontSize = 12.sp)
            // Dragging from 2.3 to 2.9 does not scroll; reaching 3.1 jumps once, with page index 3
            // and the current chapter.
            Slider(progress.floatValue, { value ->
                // Only a change of whole page scrolls the list.
                if (value.toInt() != progress.floatValue.toInt()) jump(value.toInt(), chapter)
                // Stored after the comparison, so the check above sees the previous position.
                progress.floatValue = value
            }, valueRange = 0f..(pages.size - 1).toFloat(), onValueChangeFinished = onPageJumped)
        }
        Text("Brightness", fontSize = 12.sp)
        // brightness starts at -1 for the system level, which the slider's default 0 to 1 range
        // shows as 0.
        Slider(brightness.floatValue.coerceAtLeast(0f), { value ->
            brightness.floatValue = value
            // Assigning the changed attributes back to the window is what applies the new screen
            // brightness.
            activity?.window?.let { window -> window.attributes = window.attributes.apply { screenBrightness = value } }
        })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Auto unlock next chapter", Modifier.weight(1f))
            Switch(PrefsKeys.autoUnlockChapterItem.value == true, { PrefsKeys.autoUnlockChapterItem.value = it })
        }
        TextButton(onShowGuide) { Text("Show guide") }
    }
}
