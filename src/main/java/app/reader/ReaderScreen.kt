/*
 * Renders the reader screen according to readerState. The empty state shows a square placeholder,
 * and the error state shows four ActionBar rows. The reading state builds remembered handlers for
 * FullRender and adds ClickTipOverlay. ReaderTopBar is drawn after the when, in every state.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.ContextAction
import app.callbacks.ViewModelCallback
import app.comics.ReaderState
import app.comics.ReaderStateEmpty
import app.comics.ReaderStateError
import app.components.ReaderTopBar
import app.dialogs.BackAction
import app.effects.ListStateEffect
import app.state.StateAction
import app.ui.screen.MenuAction
import app.ui.screen.ReaderPlaceholder

@Composable
operator fun ReaderScreen.invoke(paddingValues: PaddingValues) {
    // The delegated read subscribes this composable to readerState, so every change re-runs the
    // when.
    val state by readerState
    Box(Modifier.fillMaxSize()) {
        when (state) {
            ReaderStateEmpty -> Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ReaderPlaceholder(message = "")
            }

            ReaderStateError -> Column {
                // Four placeholder rows
                repeat(4) {
                    ActionBar()
                }
            }

            is ReaderState.Reading -> {
                // A delegated local cannot be smart-cast, so the branch casts state explicitly
                // before reading pageIndex.
                val reading = state as ReaderState.Reading
                // pageIndex only seeds the list the first time its state is remembered. Later
                // pageIndex changes do not scroll it.
                val listState = rememberLazyListState(initialFirstVisibleItemIndex = reading.pageIndex)
                // Because the key is Unit, the effect starts once when this branch enters
                // composition and is disposed when it leaves.
                DisposableEffect(Unit, remember(listState) { ListStateEffect(9, listState, scrollIndex) })
                val context = LocalContext.current
                val pages = viewModel.pages.value

                // Each handler is keyed on values it captures. It is rebuilt only when a key
                // changes, so FullRender otherwise receives the same instance.
                val onPrevious = remember(viewModel) {
                    ViewModelAction(viewModel, 0)
                }
                val onNext = remember(viewModel) {
                    ViewModelAction(viewModel, 1)
                }
                val onToggleMenu = remember(showMenu) {
                    StateAction(showMenu, 23)
                }
                val onToggleSettings = remember(showSettings) {
                    StateAction(showSettings, 24)
                }
                val onRequest = remember(context, comicId, viewModel, chapter) {
                    ContextAction(1, context, chapter, comicId, viewModel)
                }
                val onCancel = remember(onBack) {
                    BackAction(1, showGuide, onBack)
                }
                val onAction = remember(showMenu, viewModel, onBack) {
                    MenuAction(8, viewModel, onBack, showMenu)
                }
                val onDismiss = remember(viewModel) {
                    ViewModelCallback(viewModel, 12)
                }
                val onPageChange = remember(viewModel, showSettings) {
                    SettingsAction(viewModel, showSettings, 0)
                }
                val onLoading = remember {
                    StateAction(showGuide, 20)
                }

                FullRender(
                    listState,
                    pages,
                    onPrevious,
                    onNext,
                    onToggleMenu,
                    onToggleSettings,
                    onRequest,
                    onCancel,
                    onAction,
                    onDismiss,
                    onPageChange,
                    onLoading
                )

                // With no keys, this handler is created once for as long as the reading branch
                // stays composed.
                val onTipClick = remember {
                    StateAction(showGuide, 21)
                }
                // Because it comes after FullRender in the same Box, the overlay draws over the
                // pages.
                ClickTipOverlay(Modifier.fillMaxSize(), onTipClick)
            }
        }
        // This sits outside the when, so the handler and top bar exist in the empty, error and
        // reading states alike.
        val onMenuClick = remember(showMenu) {
            StateAction(showMenu, 22)
        }
        ReaderTopBar(onMenuClick, viewModel, null)
    }
}
