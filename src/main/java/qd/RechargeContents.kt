/*
 * Builds the recharge list's items: a header with free-coin and refresh buttons, a highlighted
 * first-recharge offer, one row per coin package, and the footer and empty texts. The offer and
 * the package rows share one row drawing and one selection step. A tap on either stores its
 * product in the shared state, reports it to onSelect, and moves the primary-colour border to that
 * row.
 */
package qd

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.ProductData

/** The recharge list's header: free coins from the reward tasks, and loading the packages again. */
class RechargeHeaderContent(val showAd: Function0<*>, val loadMore: Function0<*>) {
    @Composable
    operator fun invoke() {
        // The title's weight takes the spare width and pushes both buttons to the row's end.
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Recharge", Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            TextButton({ showAd() }) { Text("Free coins") }
            TextButton({ loadMore() }) { Text("Refresh") }
        }
    }
}

/** The first-recharge offer, over the other packages; picking it buys it like them. */
class FirstRechargeContent(val selectItem: MutableState<*>, val product: ProductData, val onSelect: Function1<*, *>) {
    @Composable
    operator fun invoke() = Column(Modifier.padding(16.dp, 4.dp)) {
        Text("First recharge offer", color = Color(0xFFE36340), fontWeight = FontWeight.Bold)
        // Selection is tested with ==, so ProductData's equality decides which row is highlighted.
        ProductRow(product, selectItem.value == product) { select(selectItem, onSelect, product) }
    }
}

/** A coin package of the list at an index. */
class RechargeItemContent(val products: List<*>, val selectItem: MutableState<*>, val onSelect: Function1<*, *>) {
    @Composable
    operator fun invoke(index: Int) {
        // The index from the lazy list must be in range, and an item that is not ProductData
        // throws.
        val product = products[index] as ProductData
        Column(Modifier.padding(16.dp, 4.dp)) { ProductRow(product, selectItem.value == product) { select(selectItem, onSelect, product) } }
    }
}

/** The recharge list's footer, and what it shows without packages. */
object RechargeEmptyItem {
    /**
     * Both have a LazyItemScope receiver, so they can be passed directly as lazy list item
     * content.
     */
    val footerContent: @Composable LazyItemScope.() -> Unit = {
        Text("Coins never expire and unlock paid chapters.", Modifier.padding(16.dp), fontSize = 12.sp)
    }
    val emptyContent: @Composable LazyItemScope.() -> Unit = { Text("No packages for now", Modifier.padding(16.dp)) }
}

/**
 * Both parameters arrive with star types, so each is cast to accept Any?. The state is written
 * first, so onSelect already sees the new selection.
 */
@Suppress("UNCHECKED_CAST")
private fun select(selectItem: MutableState<*>, onSelect: Function1<*, *>, product: ProductData) {
    (selectItem as MutableState<Any?>).value = product
    (onSelect as (Any?) -> Any?).invoke(product)
}

@Composable
private fun ProductRow(product: ProductData, selected: Boolean, onClick: () -> Unit) {
    val border = if (selected) MaterialTheme.colors.primary else Color.Gray.copy(alpha = 0.4f)
    Surface(Modifier.fillMaxWidth().clickable(onClick = onClick), RoundedCornerShape(8.dp), border = BorderStroke(1.dp, border)) {
        Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_gems_mid), null, Modifier.size(24.dp))
            Text("${product.coins} coins", fontWeight = FontWeight.Bold)
            // A zero or negative bonus leaves an empty text that still takes the weighted space,
            // so the price stays at the row's end.
            Text(if (product.bonus > 0) "+${product.bonus} bonus" else "", Modifier.weight(1f), color = Color(0xFFE36340), fontSize = 12.sp)
            // The first $ is a literal dollar sign before the template, so a price of "4.99" shows
            // as $4.99.
            Text("$${product.price}", fontWeight = FontWeight.Bold)
        }
    }
}
