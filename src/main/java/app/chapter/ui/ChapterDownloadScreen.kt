/*
 * Lays out the chapter download page: an app bar with a back button and a title, a two-column grid
 * of chapters, and a bottom bar to select all and start the download. All data and actions come
 * from the view model, and the screen keeps no state of its own.
 */
package app.chapter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ChapterDownloadViewModel
import app.manga.ui.AppbarIconContent
import app.ui.screen.AppBar
import bg.AnimatedContentFunction
import com.toonwave.toonapp.R

/**
 * A comic's chapters to download: the grid to pick them in, then "Select all" and "Download" for
 * the picked ones.
 */
@Composable
fun ChapterDownloadScreen(viewModel: ChapterDownloadViewModel, mangaId: String, title: String?, onBack: () -> Unit) {
    // Made once per view model, and given the view model's state holders rather than their values.
    val grid = remember(viewModel) {
        HomeContentLambda(
            viewModel.state, viewModel.chapters, viewModel.isUserVip, viewModel.isVipBook,
            viewModel.selectedChapterIdx, mangaId, viewModel.selectableChapter,
        )
    }
    Scaffold(
        topBar = {
            AppBar("", AnimatedContentFunction { scope, color ->
                AppbarIconContent(color, onBack)(scope, null, null, 0)
                // A null title falls back to the loaded comic's name, and to an empty name until
                // the comic loads.
                val name = title ?: viewModel.state.value.comic?.name.orEmpty()
                // Reads as the download title, a middle dot, then the name.
                Text(stringResource(R.string.download_title) + " · " + name, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            })
        },
        bottomBar = {
            Surface(elevation = 8.dp) {
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The selection belongs to the view model; this button only forwards the tap.
                    OutlinedButton(onClick = viewModel::selectAll, Modifier.weight(1f)) { Text("Select all") }
                    val count = viewModel.selectedChapterIdx.size
                    // Enabled only when something is picked and no download is running: 3 picked
                    // shows "Download (3)", while 0 picked disables the button.
                    Button(onClick = viewModel::download, Modifier.weight(1f), enabled = count > 0 && !viewModel.downloading.value) {
                        // While a download runs, the label changes and the button stays disabled.
                        Text(if (viewModel.downloading.value) "Downloading…" else "Download ($count)", color = MaterialTheme.colors.onPrimary)
                    }
                }
            }
        },
    ) { padding ->
        LazyVerticalGrid(
            GridCells.Fixed(2),
            Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) { grid(this) }
    }
}
