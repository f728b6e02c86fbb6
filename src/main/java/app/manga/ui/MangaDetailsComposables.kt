/*
 * Builds the manga details screen from three parts: a cover area whose blurred image sits behind
 * overlay content that fades in once loading ends, a scaffold whose header and list share one list
 * state, and a square loading placeholder. Callbacks are forwarded unchanged to child composables.
 * State comes in as lambdas, so each child reads the current value when it composes.
 */
package app.manga.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.image.ImageV3
import app.comics.ComicDetailViewModel
import app.ui.screen.Surface
import app.image.ImageRequestBuilder

/**
 * Stacks a darkened, blurred copy of the cover under the overlay content, and both use the same
 * image request.
 */
@Composable
internal fun BlurredCoverOverlay(
    values: PaddingValues,
    onBackClick: () -> Unit,
    onCoverClick: () -> Unit,
    onShareClick: () -> Unit,
    isLoading: () -> Boolean,
    isVisible: () -> Boolean,
    coverData: () -> Any?,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current

    // coverData is called on every recomposition, and its latest value becomes the remember key
    // below.
    val cover by rememberUpdatedState(coverData())
    // Image request for the cover: size 1000, 300 ms transition
    val request = remember(cover) {
        // Rebuilt only when cover changes by equality, so recompositions with the same data reuse
        // one request.
        ImageRequestBuilder(context).apply {
            size(1000)
            data(cover)
            crossfade(300)
        }.build()
    }

    // IntrinsicSize.Min sizes the box to its children's minimum intrinsic height, and the
    // fillMaxSize image then fills that height.
    Box(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(Color.Transparent),
    ) {
        // drawWithContent wraps the blur, so the rect is drawn over the blurred cover after it.
        // That rect is black at alpha 0x40, about 25 %, and darkens the image.
        ImageV3(
            request,
            "",
            Modifier
                .fillMaxSize()
                .drawWithContent { drawContent(); drawRect(Color(0x40000000)) }
                .blur(20.dp),
            contentScale = ContentScale.Crop,
        )

        // Both conditions must hold. For example, isLoading=false with isVisible=true fades the
        // overlay in, while isLoading=true hides it whatever isVisible returns.
        AnimatedVisibility(
            visible = !isLoading() && isVisible(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            BlurredCoverOverlayContent(
                values = values,
                cover = request,
                onBackClick = onBackClick,
                onCoverClick = onCoverClick,
                onShareClick = onShareClick,
                onRetry = onRetry,
            )
        }
    }
}

/**
 * Places a header, a bottom bar and a list inside Surface. The padding Surface hands its content
 * lambda becomes the list's contentPadding.
 */
@Composable
internal fun MangaDetailsContent(
    mangaId: String,
    onRefresh: () -> Unit,
    onRefreshCover: () -> Unit = {},
    onShareClick: () -> Unit,
    onChapterClick: () -> Unit,
    onTitleClick: () -> Unit = ComicDetailViewModel.TitleClick,
    showFilterSheet: () -> Boolean,
    onSortClick: () -> Unit,
    showChapters: () -> Boolean,
    onReadClick: () -> Unit = ComicDetailViewModel.ReadClick,
    onQualityMenuToggle: () -> Unit = UnlockClickAction(0),
    onRetry: () -> Unit,
    onUnlockDialogToggle: () -> Unit = UnlockClickAction(1),
    onOpenFolderClick: () -> Unit = {},
    onRotateClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    chapterSections: (Any?) -> Unit = {},
    comicSections: (Any?) -> Unit = {},
    favorited: () -> Boolean = { false },
    onFavoriteClick: () -> Unit = {},
    gridContent: @Composable () -> Unit = ListItemLambdas.Default,
) {
    // One state is passed to both header and list, so the header reads the same scroll position
    // the list updates.
    val listState = rememberLazyListState()

    Surface(
        enabled = true,
        outerContent = {
            MangaDetailsHeader(
                showFilterSheet = showFilterSheet,
                listState = listState,
                onBackClick = onBackClick,
            )
        },
        innerContent = {
            DetailBottomBar(favorited, onFavoriteClick, onReadClick)
        },
    ) {
        // chapterSections and comicSections stay no-ops unless the caller supplies them.
        MangaDetailsList(
            listState = listState,
            showFilterSheet = showFilterSheet,
            showChapters = showChapters,
            onReadClick = onReadClick,
            onShareClick = onShareClick,
            onRefresh = onRefresh,
            onTitleClick = onTitleClick,
            onUnlockDialogToggle = onUnlockDialogToggle,
            onChapterClick = onChapterClick,
            onRefreshCover = onRefreshCover,
            onSortClick = onSortClick,
            onQualityMenuToggle = onQualityMenuToggle,
            comicSections = comicSections,
            chapterSections = chapterSections,
            contentPadding = it,
        )
    }
    // Called after Surface, so its output is a sibling of Surface in the caller's layout, not part
    // of the list.
    gridContent()
}

/**
 * Centres a 48 dp spinner in a full-width square; a 360 dp wide parent gives a 360 × 360 dp area.
 */
@Composable
internal fun LoadingIndicator() {
    // aspectRatio(1f) makes the height equal the width.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        val indicatorSize = 48.dp
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(indicatorSize),
        )
    }
}
