/*
 * Packs four unrelated callbacks into one Function1 whose behavior is fixed at construction by an
 * integer kind. Every constructor stores its arguments in the same five untyped fields, and invoke
 * casts them back according to kind. Kind 0 tracks a payment click and starts the payment, kind 1
 * adds chapter rows, kind 2 adds a deduplicated comic list framed by header and footer, and any
 * other kind adds share target rows. Correct use depends on each kind being paired with the
 * argument types its branch casts to, because a mismatch fails with ClassCastException on the
 * first call.
 */
package app.comics

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.billing.ProductDetail
import app.bookshelf.ComicListItem
import app.bookshelf.ComposableSingletonsList
import analytics.EventTracker
import app.share.ShareItemClickHandler
import app.share.ShareTargetItem
import app.ui.screen.chapterItems
import com.wnacgtag.comics.common.model.ComicData
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.launch

// Shared implementation of several list and click callbacks, selected by kind
class ComicDetailBlock : Function1<Any?, Unit> {
    /**
     * Branch selector for invoke: the two typed constructors fix it at 1 and 0, while the
     * six-argument constructor takes it from the caller, so 2 means the comic list and other
     * values mean share targets.
     */
    private val kind: Int
    /**
     * These slots are reused across kinds, so their names only fit kind 1; for kind 0, detailVM
     * holds the price string and userVM holds the optional payload.
     */
    private val detailVM: Any?
    private val userVM: Any?
    private val mangaId: Any?
    private val po: Any?
    private val state: Any?

    constructor(
        state: MutableState<Boolean>,
        po: ComicsPo,
        detailVM: ComicDetailViewModel,
        userVM: UserViewModel,
        mangaId: String,
    ) {
        kind = 1
        this.detailVM = detailVM
        this.userVM = userVM
        this.mangaId = mangaId
        this.po = po
        this.state = state
    }

    /**
     * The generic types of MutableState and List are erased at runtime, so those casts cannot be
     * checked and need this suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val type = value as String
                val productId = mangaId as String
                val price = detailVM as String
                val payViewModel = po as PayViewModel
                val productDetail = state as ProductDetail
                // The event name embeds the payment type, so "stripe" is logged as
                // paystr_dialog_click_stripe, and payType is always reported as coins.
                EventTracker.instance.trackEvent(
                    "paystr_dialog_click_$type",
                    "productId" to productId,
                    "price" to price,
                    "payType" to "coins",
                )
                val payload = userVM as String?
                when (type) {
                    "stripe" -> payViewModel.viewModelScope.launch {
                        // Stripe and PayPal are suspending calls launched in the pay view model's
                        // scope, so they run past this callback. Google goes straight to billing,
                        // and any other type string is tracked but starts no payment.
                        payViewModel.payWithStripe(productId, price, productDetail, payload)
                    }
                    "paypal" -> payViewModel.viewModelScope.launch {
                        payViewModel.payWithPaypal(productId, price, productDetail, payload)
                    }
                    "google" -> payViewModel.billing.launchPurchase(productDetail, payload)
                }
            }
            1 -> {
                val scope = value as LazyListScope
                val detailVM = this.detailVM as ComicDetailViewModel
                val mangaId = this.mangaId as String
                val isChaptersSelecting = state as MutableState<Boolean>
                val userVM = this.userVM as UserViewModel
                val po = this.po as ComicsPo
                // The lambdas read the view models each time they are called rather than capturing
                // current values, and onClickAll only flips the shared flag so the caller can
                // switch to chapter selection.
                scope.chapterItems(
                    isVipBook = { detailVM.isVipBook() },
                    isUserVip = { userVM.isVip() },
                    purchasedIdx = { detailVM.purchasedIdx() },
                    chapters = { detailVM.chapters() },
                    onClickChapter = { chapter -> detailVM.readChapter(mangaId, po, chapter) },
                    onClickAll = { isChaptersSelecting.value = true },
                )
            }
            2 -> {
                val scope = value as LazyListScope
                val items = mangaId as List<ComicData>
                scope.item(content = ComposableSingletonsList.header)
                // The header is always emitted. An empty list gets a single placeholder instead of
                // rows, and the footer and bottom space follow in both cases.
                if (items.isEmpty()) {
                    scope.item(content = ComposableSingletonsList.empty)
                } else {
                    val onItemClick = detailVM as (ComicData) -> Unit
                    val onLoadMore = userVM as () -> Unit
                    val onItemLongClick = po as (ComicData) -> Unit
                    val onItemRemove = state as (ComicData) -> Unit
                    // Lazy lists reject duplicate keys, so distinctBy keeps only the first comic
                    // per mangaId; ids a, b, a give two rows, a and b.
                    scope.items(
                        items.distinctBy { it.mangaId },
                        key = { it.mangaId },
                        contentType = { "comic" },
                    ) { comic ->
                        ComicListItem(comic, onItemClick, onLoadMore, onItemLongClick, onItemRemove)
                    }
                }
                scope.item(content = ComposableSingletonsList.footer)
                scope.item(content = ComposableSingletonsList.bottomSpace)
            }
            else -> {
                // Handles every kind other than 0, 1 and 2; the fields here hold the share
                // targets, context, click handler and the dismiss and shared callbacks.
                val scope = value as LazyListScope
                val targets = mangaId as List<Any>
                val context = po as Context
                val onShareItemClick = state as ShareItemClickHandler
                val onDismiss = detailVM as () -> Unit
                val onShared = userVM as () -> Unit
                // No key is supplied, so share rows are identified by their position in targets.
                scope.items(targets) { target ->
                    ShareTargetItem(target, onDismiss, onShared, context, onShareItemClick)
                }
            }
        }
    }

    constructor(
        productId: String,
        price: String,
        payViewModel: PayViewModel,
        productDetail: ProductDetail,
        payload: String?,
    ) {
        kind = 0
        mangaId = productId
        detailVM = price
        po = payViewModel
        state = productDetail
        userVM = payload
    }

    /**
     * Generic form used for the list kinds: items goes to mangaId and the callbacks go to the
     * remaining slots in the order invoke reads them.
     */
    constructor(
        items: List<*>,
        callback: Function<*>,
        action: Function0<*>,
        extra: Any?,
        onItem: Function1<*, *>,
        kind: Int,
    ) {
        this.kind = kind
        mangaId = items
        detailVM = callback
        userVM = action
        po = extra
        state = onItem
    }
}
