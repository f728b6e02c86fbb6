/*
 * Builds the comic detail page from four composables: the app bar, the lazy list, the cover
 * overlay and the bottom bar. The header and the list share one LazyListState. Once the first item
 * scrolls off, the header becomes opaque and its icon becomes dark. The list calls the caller's
 * section builders in order and adds its own keyed loading and footer items. State arrives as
 * lambdas such as showFilterSheet and showChapters, and they are read while composing. The screen
 * that owns the state therefore decides what each part shows.
 */
package app.manga.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.ImageRequest
import app.ui.image.ImageV3
import com.toonwave.toonapp.R

/** The height of the detail page's app bar; the cover section starts below it. */
val DetailsAppBarHeight = 56.dp

/** The detail page's app bar: a back button, on the surface colour once the cover scrolls away. */
@Composable
internal fun MangaDetailsHeader(
    showFilterSheet: () -> Boolean,
    listState: LazyListState,
    onBackClick: () -> Unit,
) {
    // derivedStateOf recomposes the header only when the answer flips, not on every scrolled
    // pixel. For example, index 0 gives false and index 1 gives true. The remember is keyed on
    // listState, so a new state rebuilds the derivation.
    val scrolled by remember(listState) { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // The icon is white over the cover. On the scrolled bar, which is surface-coloured, onSurface
    // keeps it visible.
    val tint = if (scrolled) MaterialTheme.colors.onSurface else Color.White
    // The bar is also filled while the filter sheet shows, even when the list is at its top.
    Row(
        Modifier
            .fillMaxWidth()
            .height(DetailsAppBarHeight)
            .background(if (scrolled || showFilterSheet()) MaterialTheme.colors.surface else Color.Transparent),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content object is built from the tint and the back action, then called by position
        // with the row scope and tint; the trailing null and 0 fill its remaining parameters.
        AppbarIconContent(tint, onBackClick)(this, tint, null, 0)
    }
}

/** The app bar's back icon. */
@Composable
fun AppbarIcon(tint: Color) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "back", tint = tint)
}

/**
 * The detail page's list: the comic's own sections from [comicSections], then its chapters
 * from [chapterSections] once [showChapters] holds (a loading indicator until then), then the end.
 * Both builders are called with the list's LazyListScope.
 */
@Composable
internal fun MangaDetailsList(
    listState: LazyListState,
    showFilterSheet: () -> Boolean,
    showChapters: () -> Boolean,
    onReadClick: () -> Unit,
    onShareClick: () -> Unit,
    onRefresh: () -> Unit,
    onTitleClick: () -> Unit,
    onUnlockDialogToggle: () -> Unit,
    onChapterClick: () -> Unit,
    onRefreshCover: () -> Unit,
    onSortClick: () -> Unit,
    onQualityMenuToggle: () -> Unit,
    comicSections: (Any?) -> Unit,
    chapterSections: (Any?) -> Unit,
    contentPadding: PaddingValues,
) {
    // The list runs under the app bar, so only the floating bar's height is kept clear.
    LazyColumn(state = listState, contentPadding = PaddingValues(bottom = contentPadding.calculateBottomPadding())) {
        // The comic's sections are added first, so they always sit above the chapters or the
        // loading item.
        comicSections(this)
        // Reading showChapters here means a change recomposes the list and swaps the single
        // loading item for the chapter items.
        if (showChapters()) {
            chapterSections(this)
        } else {
            // The fixed keys keep the loading and footer items stable across recompositions. The
            // builders must not use these keys, because a key repeated within one LazyColumn makes
            // Compose throw.
            item(key = "loading") { DetailsListItem.INSTANCE_FIRST(this, null, 0) }
        }
        // The footer is added after either branch, so it is always the list's last item.
        item(key = "footer") { DetailsListItem.INSTANCE_SECOND(this, null, 0) }
    }
}

/** Over the blurred backdrop: the sharp cover, which a tap opens, and the share button. */
@Composable
internal fun BlurredCoverOverlayContent(
    values: PaddingValues,
    cover: ImageRequest,
    onBackClick: () -> Unit,
    onCoverClick: () -> Unit,
    onShareClick: () -> Unit,
    onRetry: () -> Unit,
) {
    // The caller's padding is applied first and a fixed 16dp inset inside it, so the cover and the
    // share button sit within both.
    Box(Modifier.fillMaxWidth().padding(values).padding(16.dp)) {
        // The cover is 180dp tall at aspect ratio 0.75, which makes it 135dp wide. Clipping comes
        // before clickable, so the touch ripple keeps the rounded corners.
        ImageV3(
            cover,
            null,
            Modifier.height(180.dp).aspectRatio(0.75f).clip(RoundedCornerShape(8.dp)).clickable(onClick = onCoverClick),
            ContentScale.Crop,
        )
        // The share button is aligned to the Box's top end, on the same band as the cover.
        IconButton(onClick = onShareClick, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Share, stringResource(R.string.share), tint = Color.White)
        }
    }
}

/** The bar at the bottom of the detail page: the favourite mark and "Read now". */
@Composable
internal fun DetailBottomBar(favorited: () -> Boolean, onFavoriteClick: () -> Unit, onReadClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colors.surface).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // favorited is read once per composition, so the icon and its label always agree.
        val liked = favorited()
        Column(Modifier.clickable(onClick = onFavoriteClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // AnimatedContent animates from one icon to the other whenever liked flips.
            AnimatedContent(liked, label = "favorite") { FavoriteIconContent(this, it, null, 0) }
            Text(stringResource(if (liked) R.string.favorited else R.string.favorite), fontSize = 12.sp)
        }
        // weight(1f) gives the button all the width that the favourite column leaves.
        Button(onClick = onReadClick, modifier = Modifier.weight(1f).padding(start = 16.dp).height(48.dp), shape = CircleShape) {
            ReadNowButtonContent(this, null, 0)
        }
    }
}

/** Default actions of the detail page's unlock controls, which do nothing unless a caller gives its own. */
class UnlockClickAction(private val kind: Int) : () -> Unit {
    /**
     * Ignores kind and does nothing when invoked.
     */
    override fun invoke() = Unit
}

object ListItemLambdas {
    /** Nothing beside the detail page's list. */
    val Default: @Composable () -> Unit = {}
}
