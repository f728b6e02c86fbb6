/*
 * Fills a lazy list in one of two layouts, chosen by the constructor that built the object and
 * recorded in kind. Kind 0 emits each chapter's pages from a map. It can add an ad row after each
 * chapter, and it ends with a loading row. Kind 1 emits a recharge header and an optional
 * first-recharge product. It then emits the product rows plus a footer, or a single empty row if
 * there are no products. The fields source, auxState and action hold different types in each
 * layout, so invoke casts them back according to kind.
 */
package app.reader

import app.ui.screen.ListContentType
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.wnacgtag.comics.common.model.ProductData
import dk.ProductKeySelector
import fc.ItemContentContainer
import app.invite.KeySelector
import app.ui.components.VisibilityItemContent
import qd.FirstRechargeContent
import qd.RechargeEmptyItem
import qd.RechargeHeaderContent
import qd.RechargeItemContent
import kotlin.Function0
import kotlin.Function1

class LazyListBuilder : Function1<LazyListScope, Unit> {
    /**
     * 0 selects the chapter page layout and 1 selects the recharge layout; any value other than 0
     * falls into the recharge branch of invoke.
     */
    val kind: Int
    val source: Any?
    val showAd: Function0<*>
    val loadMore: Function0<*>
    /**
     * Holds the navigator callback in kind 0 and the selected-product state in kind 1.
     */
    val action: Any?
    val onSelect: Function1<*, *>
    /**
     * Holds the ad view map in kind 0 and the product list state in kind 1.
     */
    val auxState: Any?

    // page list grouped by chapter, with an ad item after each chapter
    constructor(
        pageActual: Map<*, *>,
        showAd: Function0<*>,
        adViewMap: SnapshotStateMap<*, *>,
        onSelect: Function1<*, *>,
        loadMore: Function0<*>,
        navigator: Function0<*>
    ) : super() {
        kind = 0
        this.source = pageActual
        this.showAd = showAd
        this.auxState = adViewMap
        this.onSelect = onSelect
        this.loadMore = loadMore
        this.action = navigator
    }

    // recharge product list
    constructor(
        selectItem: MutableState<*>,
        firstRechargeItem: State<*>,
        list: State<*>,
        showAd: Function0<*>,
        loadMore: Function0<*>,
        onSelect: Function1<*, *>
    ) : super() {
        kind = 1
        this.source = firstRechargeItem
        this.showAd = showAd
        this.loadMore = loadMore
        this.action = selectItem
        this.onSelect = onSelect
        this.auxState = list
    }

    override operator fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val pageActual = source as Map<Int, List<*>>
                val adViewMap = auxState as SnapshotStateMap<*, *>
                // Chapters are emitted in the map's iteration order, so that order decides the
                // chapter order on screen.
                pageActual.forEach { (chapterIdx, chapterData) ->
                    lazyListScope.items(
                        chapterData.size,
                        ListItemSelector(0, KeySelector(23), chapterData),
                        ListItemSelector(1, KeySelector(24), chapterData)
                    ) {
                        ItemContentContainer(chapterData, 2).invoke(it)
                    }
                    // showAd is called once for each chapter. Map keys are unique, so the ad key
                    // built from the chapter index never repeats; for example, chapter 3 gives
                    // Ad_for_3.
                    if (showAd.invoke() as Boolean) {
                        val key = "Ad_for_$chapterIdx"
                        lazyListScope.item(key = key, contentType = "AD") {
                            AdItemContent(chapterIdx, adViewMap, onSelect).invoke()
                        }
                    }
                }
                // This row is added after all chapters even when the map is empty, so the list
                // always ends with it.
                lazyListScope.item(key = "LOADING", contentType = null) {
                    VisibilityItemContent(loadMore as () -> Unit, action as () -> Unit, 1).invoke(this, null, 0)
                }
            }

            else -> {
                val selectItem = action as MutableState<*>
                val firstRechargeItem = source as State<*>
                val list = auxState as State<*>

                lazyListScope.item { RechargeHeaderContent(showAd, loadMore).invoke() }

                (firstRechargeItem.value as ProductData?)?.let { product ->
                    lazyListScope.item {
                        FirstRechargeContent(selectItem, product, onSelect).invoke()
                    }
                }

                // A null list and an empty list both take the else branch, which shows only the
                // empty row. The footer appears only after at least one product.
                val products = list.value as List<*>?
                if (products != null && products.isNotEmpty()) {
                    lazyListScope.items(
                        products.size,
                        ListItemSelector(3, ProductKeySelector(5), products),
                        ListContentType(products, 3)
                    ) {
                        RechargeItemContent(products, selectItem, onSelect).invoke(it)
                    }
                    lazyListScope.item(content = RechargeEmptyItem.footerContent)
                } else {
                    lazyListScope.item(content = RechargeEmptyItem.emptyContent)
                }
            }
        }
    }
}
