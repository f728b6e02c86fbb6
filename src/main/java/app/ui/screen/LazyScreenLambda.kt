/*
 * Holds three untyped captured values and a kind, and on invoke casts them back to the types the
 * selected branch needs, so one class serves lazy list builders, tap and drag handlers, a
 * lifecycle effect and a chapter-opening action. The secondary constructors fix how named
 * arguments map onto first, second and third for kinds 1, 4, 6 and 9; other kinds use the primary
 * constructor, and a wrong order only shows up as a ClassCastException when invoked. Most branches
 * return Unit; kind 5 returns a LifecycleDisposer.
 */
package app.ui.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import app.compose.asContent
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.auth.GoogleLinkListener
import app.effects.LifecycleDisposer
import app.home.ItemListSource
import app.invite.ContainerDefaults
import app.invite.LazyItemBlock
import u0.Logger
import app.reader.AccountViewModel
import app.reader.LinkGoogleBlock
import app.reader.OpenChapterBlock
import app.reader.PurchaseReady
import app.comics.ReaderViewModel
import app.reader.ScreenLifecycleObserver
import app.comics.UserViewModel
import app.sections.SectionItems
import app.sections.StateItem
import app.stage.FirstStage
import app.stage.SecondStage
import app.stage.TapStage
import app.state.ValueHolder
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// kind selects which lambda body this instance runs
class LazyScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Stores onClickSquare as first, topBooksCount as second and squareData as third, matching the
     * casts in branch 1.
     */
    constructor(
        squareData: ItemListSource,
        topBooksCount: () -> Int,
        onClickSquare: (Any?) -> Unit
    ) : this(1, onClickSquare, topBooksCount, squareData)

    constructor(
        invitationInfo: State<*>,
        detectDoubleTapForDescription: () -> Unit,
        detectTapGesturesEvent: () -> Unit
    ) : this(4, detectTapGesturesEvent, detectDoubleTapForDescription, invitationInfo)

    /**
     * clickCallback goes to first, listState to second and lastScrollTime to third, as branch 6
     * reads them.
     */
    constructor(
        listState: LazyListState,
        lastScrollTime: MutableLongState,
        clickCallback: (Offset) -> Unit
    ) : this(6, clickCallback, listState, lastScrollTime)

    /**
     * Kind 9 has no branch of its own and runs the else branch, which reads progress,
     * currentChapterIdx and onDragComplete from first, second and third.
     */
    constructor(
        progress: MutableFloatState,
        onDragComplete: (Int, Int) -> Unit,
        currentChapterIdx: ParcelableSnapshotMutableIntState
    ) : this(9, progress, currentChapterIdx, onDragComplete)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val third = this.third
        val second = this.second
        val first = this.first
        when (this.kind) {
            0 -> {
                val lazyListScope = p1 as LazyListScope
                val loadMoreEnable = second as () -> Boolean
                (first as (LazyListScope) -> Any?).invoke(lazyListScope)
                if (loadMoreEnable()) {
                    val loadingContent = ContentWrapper(third as (Composer, Int) -> Any?, 0)
                    // The fixed key LOADING keeps the loading row's identity stable across
                    // recompositions; another item with that key in the same list would clash.
                    lazyListScope.item(
                        "LOADING",
                        null,
                        loadingContent.asContent()
                    )
                }
                return Unit
            }
            1 -> {
                val lazyListScope = p1 as LazyListScope
                val squareData = third as ItemListSource
                val topBooksCount = second as () -> Any?
                val onClickSquare = first as (Any?) -> Any?
                val iterable = squareData.invoke() as Iterable<*>
                // The count is raised to at least 3 before use: 1 becomes 3, while 5 stays 5.
                val count = (topBooksCount.invoke() as Number).toInt()
                val list = of.n0_2.n0(iterable, if (count < 3) 3 else count)
                val size = list.size
                val contentType = ListLambda(4, SquareLambdas.contentType, list)
                val itemContent = ListItemContent(3, list, onClickSquare)
                // Items get no keys, so they are identified by position; contentType and item
                // content both index into the same list.
                lazyListScope.items(size, null, contentType, itemContent.asContent())
                return Unit
            }
            2 -> {
                val lazyListScope = p1 as LazyListScope
                // Seven items are added in a fixed order; the second state is shared by the items
                // built with 2 and 3, so one change to it affects both.
                lazyListScope.item(null, null, SectionItems.firstItem)
                val firstStateItem = StateItem(first as MutableState<*>, 0)
                lazyListScope.item(
                    null, null,
                    firstStateItem
                )
                val sharedState = second as MutableState<*>
                val secondStateItem = StateItem(sharedState, 2)
                lazyListScope.item(
                    null, null,
                    secondStateItem
                )
                val thirdStateItem = StateItem(sharedState, 3)
                lazyListScope.item(
                    null, null,
                    thirdStateItem
                )
                lazyListScope.item(null, null, SectionItems.fifthItem)
                val lastStateItem = StateItem(third as MutableState<*>, 4)
                lazyListScope.item(
                    null, null,
                    lastStateItem
                )
                return Unit
            }
            3 -> {
                Logger.d("linkToGoogle success")
                val accountViewModel = first as AccountViewModel
                // The link runs in the account view model's scope, so it is cancelled when that
                // view model is cleared, not when the caller leaves.
                accountViewModel.viewModelScope.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    LinkGoogleBlock(
                        third as GoogleLinkListener,
                        second as GoogleSignInAccount,
                        accountViewModel,
                    ),
                )
                return Unit
            }
            4 -> {
                val lazyListScope = p1 as LazyListScope
                val invitationInfo = third as State<*>
                // Three fixed container items come before the invitation item, which combines the
                // two tap callbacks with the invitation state.
                lazyListScope.item(content = ContainerDefaults.firstItem)
                lazyListScope.item(content = ContainerDefaults.secondItem)
                lazyListScope.item(content = ContainerDefaults.thirdItem)
                val invitationItem = LazyItemBlock(
                    second as () -> Any?,
                    first as () -> Unit,
                    invitationInfo,
                    0
                )
                lazyListScope.item(
                    null, null,
                    { invitationItem(this, null, 0) }
                )
                return Unit
            }
            5 -> {
                val lifecycle = first as Lifecycle
                val lifecycleObserver = second as ScreenLifecycleObserver
                // The observer is added before the two refreshes, and the returned disposer
                // receives the same lifecycle and observer for cleanup.
                lifecycle.addObserver(lifecycleObserver)
                val userViewModel = third as UserViewModel
                userViewModel.refreshProfile()
                userViewModel.refreshStatus()
                return LifecycleDisposer(lifecycle, lifecycleObserver, 0)
            }
            6 -> {
                val offset = p1 as Offset
                val lastScrollTime = third as MutableLongState
                val clickCallback = first as (Offset) -> Any?
                val listState = second as LazyListState
                // Taps are dropped while the list scrolls and for 100 ms after lastScrollTime:
                // with a last scroll at 1000 ms, a tap at 1050 ms is ignored and one at 1150 ms
                // reaches clickCallback.
                if (listState.isScrollInProgress) {
                    return Unit
                } else if (System.currentTimeMillis() - lastScrollTime.longValue < 100L) {
                    return Unit
                } else {
                    clickCallback(offset)
                    return Unit
                }
            }
            7 -> {
                val stage = first as TapStage
                // A two-step tap sequence: FirstStage advances to SecondStage, SecondStage sets
                // the holder to true, and any other stage does nothing.
                if (stage == FirstStage) {
                    (second as MutableState<Any?>).value = SecondStage
                } else if (stage == SecondStage) {
                    (third as ValueHolder).setValue(true)
                }
                return Unit
            }
            8 -> {
                val pair = p1 as Pair<*, *>
                val readerVM = first as ReaderViewModel
                val purchaseState = third as MutableState<*>
                val onBack = second as () -> Any?
                if (purchaseState.value is PurchaseReady) {
                    val index = (pair.second as Number).toInt()
                    val topChapter = pair.first as Int?
                    readerVM.viewModelScope.launch(
                        EmptyCoroutineContext,
                        CoroutineStart.DEFAULT,
                        OpenChapterBlock(readerVM, index, topChapter, null),
                    )
                    // onBack runs right after the launch, without waiting for the chapter block to
                    // finish.
                    onBack()
                }
                return Unit
            }
            else -> {
                val floatValue = p1 as Float
                val progress = first as MutableFloatState
                val currentChapterIdx = second as ParcelableSnapshotMutableIntState
                val newIndex = floatValue.toInt()
                // The callback fires only when the integer part changes: going from 2.7 to 3.1
                // calls it with 3 and the current chapter index, while 3.1 to 3.9 does not.
                if (newIndex != progress.floatValue.toInt()) {
                    val chapterIdx = currentChapterIdx.intValue
                    (third as (Int, Int) -> Any?).invoke(newIndex, chapterIdx)
                }
                // progress is updated on every call, after the comparison, so the next call
                // compares against this value.
                progress.floatValue = floatValue
                return Unit
            }
        }
    }
}
