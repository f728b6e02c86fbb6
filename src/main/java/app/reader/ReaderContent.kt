/*
 * Assembles the reader screen around a ReaderViewModel: the view model's load failure picks a
 * ContentState, AnimatedContent draws the body for that state, and UnlockSheet is composed last so
 * it lies over the pages. While composed, it registers a dialog scope for the hosting activity
 * with RewardAdManager and refreshes the reward ads. idleContent offers a retry, and readerBody
 * shows a placeholder until the first load is done.
 */
package app.reader

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.app.AppCompatActivity
import app.ads.RewardAdManager
import app.comics.RewardAdViewModel
import app.data.repo.AdsRepository
import dialog.DialogScope
import org.koin.mp.KoinPlatform
import screens.DisposeResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ReaderViewModel
import app.ui.screen.ReaderPlaceholder

/** Whether the reader has its comic (Reading) or could not load it (Idle). */
enum class ContentState { Idle, Reading }

/** The reader's screen: the comic's pages once it is loaded, or a retry, with the unlock popup over them. */
object ReaderContent {
    @Composable
    operator fun invoke(viewModel: ReaderViewModel, onBack: () -> Unit) {
        // One ReaderScreen per view model, so menu and panel state survive recomposition and start
        // fresh for a new view model.
        val screen = remember(viewModel) { ReaderScreen(viewModel, onBack) }
        // While the reader shows, its activity plays reward ads, which can unlock a chapter.
        val activity = LocalContext.current as AppCompatActivity
        val ads = remember(viewModel) { RewardAdViewModel(KoinPlatform.getKoin().get(), AdsRepository, viewModel.user) }
        DisposableEffect(activity) {
            // Stored in a map keyed by activity, replacing any earlier scope for it; the
            // DisposeResult returned is what runs when the effect leaves.
            RewardAdManager.activityDialogs[activity] = DialogScope(activity)
            ads.refreshAds()
            DisposeResult(activity, 1)
        }
        // Only a failed load gives Idle; a load still running counts as Reading.
        val state = if (viewModel.loadFailed.value) ContentState.Idle else ContentState.Reading
        Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            val body = remember(screen) {
                // Remembered per screen. The loading check is a lambda, so it reads at each call
                // whether chapters is still null.
                ReaderAnimatedContent(viewModel, { viewModel.chapterData.chapters.value == null }) { padding -> screen(padding) }
            }
            AnimatedContent(state, label = "") { target -> body(this, target) }
            UnlockSheet(screen, ads)
        }
    }

    /** The comic could not be loaded: a retry. */
    @Composable
    fun idleContent(action: () -> Unit) {
        Column(Modifier.fillMaxSize(), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
            Text("Failed to load the comic")
            Button(action) { Text("Retry") }
        }
    }

    /** The reader's state over the whole screen; a spinner until the comic first loads. */
    @Composable
    fun readerBody(isInitialLoading: Boolean, content: @Composable (PaddingValues) -> Unit, readerVM: ReaderViewModel) {
        if (isInitialLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ReaderPlaceholder(message = "") }
        } else {
            // Once loaded, the content is given zero padding.
            content(PaddingValues(0.dp))
        }
    }
}
