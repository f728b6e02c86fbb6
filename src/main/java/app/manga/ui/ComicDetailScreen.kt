/*
 * Builds a comic's detail page on MangaDetailsContent by handing it callbacks and section builders
 * that read ComicDetailViewModel and UserViewModel state. The page's list gets the comic's own
 * sections from comicItems, then the chapter preview from chapterItems and a download row. One
 * remembered flag, chaptersOpen, links the page to its full chapter overlay: chapter clicks and
 * the "All" link set it, and the overlay's back icon clears it. The preview and the overlay decide
 * each chapter's lock state with the same isUnlocked rule.
 */
package app.manga.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ComicDetailViewModel
import app.comics.UserViewModel
import app.dispatch.AppRouter
import app.ui.screen.ChapterRow
import app.ui.screen.chapterItems
import app.ui.screen.isUnlocked
import app.ui3.AuthorBanner
import com.britevo.comics.model.po.ComicsPo
import com.toonwave.toonapp.R

/**
 * A comic's detail page: cover, title, author, tags and description, the chapters with their lock
 * state, the favourite mark and "Read now"; "All" opens every chapter.
 */
@Composable
fun ComicDetailScreen(mangaId: String, viewModel: ComicDetailViewModel, userViewModel: UserViewModel, onBack: () -> Unit) {
    // LocalContext can only be read during composition, so it is captured here for the share and
    // navigation lambdas that run later on clicks.
    val context = LocalContext.current
    // Remembered, so it survives recomposition; gridContent draws AllChapters only while it is
    // true.
    val chaptersOpen = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        // Each argument is a lambda, so view model state is read when MangaDetailsContent calls it
        // and stays current after loadDetail changes it; showChapters is false only while loading
        // with no chapters yet.
        MangaDetailsContent(
            mangaId = mangaId,
            onRefresh = { viewModel.loadDetail(mangaId) },
            onShareClick = { viewModel.comic.value?.let { share(context, it) } },
            onChapterClick = { chaptersOpen.value = true },
            showFilterSheet = { chaptersOpen.value },
            onSortClick = {},
            showChapters = { viewModel.chapters().isNotEmpty() || !viewModel.loading.value },
            onReadClick = { viewModel.readNow(mangaId) },
            onRetry = { viewModel.loadDetail(mangaId) },
            onBackClick = onBack,
            comicSections = { scope -> (scope as LazyListScope).comicItems(viewModel, mangaId, context, onBack) },
            chapterSections = { scope ->
                (scope as LazyListScope).chapterItems(
                    isVipBook = { viewModel.isVipBook() },
                    isUserVip = { userViewModel.isVip() },
                    purchasedIdx = { viewModel.purchasedIdx() },
                    chapters = { viewModel.chapters() },
                    onClickChapter = { chapter -> viewModel.comic.value?.let { viewModel.readChapter(mangaId, it, chapter) } },
                    onClickAll = { chaptersOpen.value = true },
                )
                scope.item(key = "download") { DownloadRow(mangaId, viewModel) }
            },
            favorited = { viewModel.favorited.value },
            onFavoriteClick = { viewModel.toggleFavorite(mangaId) },
            gridContent = { if (chaptersOpen.value) AllChapters(mangaId, viewModel, userViewModel, chaptersOpen) },
        )
    }
}

/** The comic's own sections: cover, title, author, tags and description, or why it failed to load. */
private fun LazyListScope.comicItems(viewModel: ComicDetailViewModel, mangaId: String, context: Context, onBack: () -> Unit) {
    // A snapshot taken when the section is built; the title, author, tags and description items
    // close over it, while the cover's lambdas reread viewModel.comic each time.
    val comic = viewModel.comic.value
    // The cover item is emitted in every state (loaded, loading or failed), so the header stays in
    // place while the items below change.
    item(key = "cover") {
        BlurredCoverOverlay(
            values = PaddingValues(top = DetailsAppBarHeight),
            onBackClick = onBack,
            onCoverClick = { viewModel.readNow(mangaId) },
            onShareClick = { viewModel.comic.value?.let { share(context, it) } },
            isLoading = { viewModel.loading.value },
            isVisible = { viewModel.comic.value != null },
            coverData = { viewModel.comic.value?.cover },
            onRetry = { viewModel.loadDetail(mangaId) },
        )
    }
    val error = viewModel.error.value
    // With no comic yet, only an error (if any) follows the cover; while loading with no error,
    // nothing does.
    if (comic == null) {
        if (error != null) item(key = "error") {
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(error)
                // Retry reloads the same mangaId that the page was opened with.
                Button(onClick = { viewModel.loadDetail(mangaId) }, modifier = Modifier.padding(top = 12.dp)) { Text(stringResource(R.string.retry)) }
            }
        }
        // Returning here keeps the later items, which dereference comic, from being emitted while
        // it is null.
        return
    }
    item(key = "title") {
        Text(comic.name, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
    item(key = "author") {
        // An empty avatar string is turned into null, so AuthorSection gets no image rather than
        // an empty one.
        AuthorBanner.AuthorSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            seedColor = MaterialTheme.colors.onSurface,
            author = { comic.author },
            authorImage = { comic.avatar.ifEmpty { null } },
            onAuthorClick = {
                AppRouter.build("/pages/author").apply {
                    // The author page receives both the id and the display name through the
                    // route's extras.
                    extras.putString("authorId", comic.authorId)
                    extras.putString("authorName", comic.author)
                }.navigate(context)
            },
        )
    }
    item(key = "tags") {
        // Tapping a tag opens the search page with that tag as its keyword.
        TagComposables.TagList(Modifier.padding(vertical = 8.dp), tags = { comic.category }) { tag ->
            AppRouter.build("/pages/search").apply { extras.putString("keyword", tag) }.navigate(context)
        }
    }
    item(key = "description") { ExpandableDescription(Modifier, description = { comic.description }) }
}

/** Opens the page where the comic's chapters are picked for download. */
@Composable
private fun DownloadRow(mangaId: String, viewModel: ComicDetailViewModel) {
    Text(
        stringResource(R.string.download_title),
        Modifier.fillMaxWidth().clickable {
            // title is null when the comic has not loaded yet; unlike the author and tag links,
            // this navigation passes no context.
            AppRouter.build("/pages/comic/download").apply {
                extras.putString("mangaId", mangaId)
                extras.putString("title", viewModel.comic.value?.name)
                // Marks the download page as opened from the detail page.
                extras.putBoolean("detail", true)
            }.navigate(null)
        }.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colors.primary,
        fontSize = 14.sp,
    )
}

/** Every chapter of the comic over the page, until back is tapped. */
@Composable
private fun AllChapters(mangaId: String, viewModel: ComicDetailViewModel, userViewModel: UserViewModel, open: MutableState<Boolean>) {
    // Drawn over the whole page in the surface colour, so it hides the detail list beneath.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        Row(Modifier.fillMaxWidth().height(DetailsAppBarHeight), verticalAlignment = Alignment.CenterVertically) {
            // AppbarIconContent returns a composable lambda that is invoked at once with the row
            // scope, no composer and flags 0; its click clears open, which removes the overlay on
            // the next recomposition.
            AppbarIconContent(MaterialTheme.colors.onSurface) { open.value = false }(this, null, null, 0)
            Text(stringResource(R.string.chapters), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        LazyColumn {
            // Chapters are keyed by chapterIdx, so indices must be unique within the list, as
            // LazyColumn rejects duplicate keys.
            items(viewModel.chapters(), key = { it.chapterIdx }) { chapter ->
                val unlocked = chapter.isUnlocked(viewModel.isVipBook(), userViewModel.isVip(), viewModel.purchasedIdx())
                // Example: a chapter priced 0 is unlocked; one priced 30 with index 5 is unlocked
                // when 5 is in purchasedIdx; in a VIP book a non-VIP user without the purchase
                // sees it locked.
                ChapterRow(chapter, unlocked, viewModel.isVipBook()) {
                    // The tap does nothing until the comic has loaded, since readChapter needs it.
                    viewModel.comic.value?.let { viewModel.readChapter(mangaId, it, chapter) }
                }
            }
        }
    }
}

/**
 * Shares the comic's name as plain text through the system chooser, using the share_comic_text
 * format string.
 */
private fun share(context: Context, comic: ComicsPo) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_comic_text, comic.name))
    // The chooser, titled with the share string, lets the user pick the target app.
    context.startActivity(Intent.createChooser(send, context.getString(R.string.share)))
}
