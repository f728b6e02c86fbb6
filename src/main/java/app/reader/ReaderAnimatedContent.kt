/*
 * Chooses what an animated state switch shows: the Idle state renders idle content wired to a
 * reader action, and every other state renders the reader body with the current loading flag and
 * the given content.
 */
package app.reader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.comics.ReaderViewModel

// 状态动画内容：Idle 状态渲染空闲内容，其它状态渲染内容主体

class ReaderAnimatedContent(
    val readerVM: ReaderViewModel,
    val isInitialLoading: () -> Boolean,
    val content: @Composable (PaddingValues) -> Unit
) : @Composable (AnimatedContentScope, ContentState) -> Unit {
    @Composable
    override fun invoke(anim: AnimatedContentScope, state: ContentState) {
        if (state == ContentState.Idle) {
            // Keyed on readerVM, so the action is rebuilt only when the view model instance
            // changes.
            val action = remember(readerVM) { ReaderAction(readerVM, 10) }
            ReaderContent.idleContent(action)
        } else {
            ReaderContent.readerBody(isInitialLoading(), content, readerVM)
        }
    }
}
