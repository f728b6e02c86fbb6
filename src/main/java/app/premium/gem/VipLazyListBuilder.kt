/*
 * Fills a lazy list with the premium page in a fixed order: a sticky header, then items each
 * followed by a footer for the redeem, expiry and wallet sections, then a rounded card made of
 * four section entries. The constructor only stores callbacks and state; invoke, called with the
 * list's scope, wires each callback into its item, so the order of calls here is the order on
 * screen.
 */
package app.premium.gem

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ListItemContent
import app.invite.LazyItemBlock
import app.manga.ui.VisibilityContent
import dialog.DialogScope
import androidx.compose.runtime.Composable
import app.compose.asContent

@OptIn(ExperimentalFoundationApi::class)
class VipLazyListBuilder(
    private val onRenew: () -> Unit,
    private val onRedeem: () -> Unit,
    private val onShare: () -> Unit,
    private val onDetails: () -> Unit,
    private val onRefresh: () -> Unit,
    private val vipExpiredTimeStr: State<String>,
    private val onUpgrade: () -> Unit,
    private val onRestore: () -> Unit,
    private val onHelp: () -> Unit,
    private val dialogState: DialogScope,
    private val onCancel: () -> Unit,
    private val onClose: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The header stays pinned while the rest scrolls, and its button calls onRenew.
        scope.stickyHeader {
            with(StickyHeaderContent(onRenew)) { invoke() }
        }
        // The callbacks are passed under provider parameter names, and asContent turns the result
        // into a composable taking one argument, which is called here with null.
        scope.item {
            VisibilityContent(
                caseIndex = 1,
                titleProvider = onRedeem,
                subtitleProvider = onShare,
                isSelectedProvider = onDetails,
            ).asContent<@Composable (Any?) -> Unit>()(null)
        }
        scope.item {
            VipComposables.redeemSectionFooter()
        }
        // vipExpiredTimeStr is passed as the State holder rather than its value, so the item gets
        // the holder, not a copy of the text taken when the list is built.
        scope.item {
            LazyItemBlock(
                kind = 1,
                onClickFirst = onDetails,
                onClickSecond = onRefresh,
                premiumState = vipExpiredTimeStr,
            ).invoke(this, null, 0)
        }
        scope.item {
            VipComposables.expirySectionFooter()
        }
        scope.item {
            WalletRewardItem(
                onWalletClick = onUpgrade,
                onRewardClick = onRestore,
            ).invoke(this)
        }
        scope.item {
            VipComposables.walletSectionFooter()
        }
        // The four section calls form one card: the first entry has only its top corners rounded
        // with 16dp top padding, the last only its bottom corners with bottom padding.
        LazyScopeHelper.sectionEdgeItem(
            scope = scope,
            modifier = Modifier.padding(top = 16.dp),
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            headerContent = VipSectionContent(onHelp, 0),
        )
        // The middle entries go through sectionItem, which takes no shape or padding arguments
        // here, so only the card's first and last entries get rounded corners.
        LazyScopeHelper.sectionItem(scope, ListItemContent(dialogState, 1))
        LazyScopeHelper.sectionItem(scope, VipSectionContent(onCancel, 1))
        LazyScopeHelper.sectionEdgeItem(
            scope = scope,
            modifier = Modifier.padding(bottom = 16.dp),
            shape = RoundedCornerShape(
                bottomStart = 16.dp,
                bottomEnd = 16.dp
            ),
            headerContent = VipSectionContent(onClose, 2)
        )
    }
}
