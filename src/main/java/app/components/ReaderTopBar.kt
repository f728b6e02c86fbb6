/*
 * Extends ReaderScreen with its top bar. It reads showMenu, readerState and onBack from the
 * screen, and the comic, chapter and favourite state from the view model. The favourite button
 * runs a ReaderActions that is built once per view model.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ReaderState
import app.comics.ReaderViewModel
import app.reader.ReaderActions
import app.reader.ReaderScreen

/**
 * The reader's top bar, over the pages while the menu shows and always while there are no pages:
 * back, the comic and chapter names, the favourite mark and the menu button.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReaderScreen.ReaderTopBar(onMenuClick: () -> Unit, viewModel: ReaderViewModel, modifier: Modifier?) {
    // Draws nothing only when the menu is hidden and the reader is in the Reading state; any other
    // reader state shows the bar even with the menu hidden.
    if (!showMenu.value && readerState.value is ReaderState.Reading) return
    // Picks the chapter whose chapterIdx matches the current index. If the chapters are not loaded
    // or none matches, chapter is null and the second text line is left out.
    val chapter = viewModel.chapterData.chapters.value?.find { it.chapterIdx == viewModel.chapterIndex.intValue }
    // Remembered per view model, so the same action object is passed on every recomposition; the
    // cast hands favorite over as a MutableState of any value.
    val onFavorite = remember(viewModel) { ReaderActions(viewModel, viewModel.favorite as MutableState<in Any?>, 1) }
    Surface((modifier ?: Modifier).fillMaxWidth(), color = MaterialTheme.colors.surface.copy(alpha = 0.92f), contentColor = MaterialTheme.colors.onSurface) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, "Back") }
            Column(Modifier.weight(1f).padding(vertical = 6.dp)) {
                Text(viewModel.chapterData.comics.value?.name.orEmpty(), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                chapter?.let { Text(it.chapterName, fontSize = 12.sp, maxLines = 1) }
            }
            IconButton(onClick = onFavorite) {
                Icon(if (viewModel.favorite.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder, "Favorite")
            }
            IconButton(onClick = onMenuClick) { Icon(Icons.Default.Menu, "Menu") }
        }
    }
}
