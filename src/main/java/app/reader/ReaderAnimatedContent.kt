package app.reader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.comics.ReaderViewModel

// 状态动画内容：Idle 状态渲染空闲内容，其它状态渲染内容主体

class ReaderAnimatedContent(
    val readerVM: ReaderViewModel,
    val isInitialLoading: () -> Boolean,
    val content: Function2<*, *, *>
) : (AnimatedContentScope, ContentState, Composer, Int) -> Unit {
    override fun invoke(anim: AnimatedContentScope, state: ContentState, comp: Composer, bits: Int) {
        // Idle shows the idle content with a remembered action, and every other state shows the
        // reader body.
        if (state == ContentState.Idle) {
            comp.startReplaceableGroup(-1044056525)
            comp.startReplaceableGroup(-1044054718)
            // The ReaderAction is rebuilt only when the readerVM instance changes. Otherwise
            // idleContent receives the same lambda on every recomposition.
            val vmChanged = comp.changedInstance(readerVM)
            var action = comp.rememberedValue()
            if (vmChanged || action === Composer.Empty) {
                action = ReaderAction(readerVM, 10)
                comp.updateRememberedValue(action)
            }
            comp.endReplaceableGroup()
            ReaderContent.idleContent(0, comp, action as () -> Unit)
            comp.endReplaceableGroup()
        } else {
            comp.startReplaceableGroup(1994464797)
            // isInitialLoading is read once per composition, so a change in it shows only after
            // this content recomposes.
            ReaderContent.readerBody(isInitialLoading(), content, readerVM, comp, 0)
            comp.endReplaceableGroup()
        }
    }
}
