package qd

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.wnacgtag.comics.common.model.ProductData

/** The recharge list's header: coins for watching an ad, and loading the packages again. */
class RechargeHeaderContent(val showAd: Function0<*>, val loadMore: Function0<*>) {
    @Composable
    operator fun invoke() {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Recharge", Modifier.weight(1f))
            TextButton({ showAd() }) { Text("Free coins") }
            TextButton({ loadMore() }) { Text("Refresh") }
        }
    }
}

/** The first-recharge offer, selected like the other packages. */
class FirstRechargeContent(val selectItem: MutableState<*>, val product: ProductData, val onSelect: Function1<*, *>) {
    @Composable
    operator fun invoke() = ProductRow("First recharge: ${product.id}", selectItem.value == product) { select(onSelect, product) }
}

/** A coin package of the list at an index. */
class RechargeItemContent(val products: List<*>, val selectItem: MutableState<*>, val onSelect: Function1<*, *>) {
    @Composable
    operator fun invoke(index: Int) {
        val product = products[index] as ProductData
        ProductRow(product.id, selectItem.value == product) { select(onSelect, product) }
    }
}

/** The recharge list's footer, and what it shows without packages. */
object RechargeEmptyItem {
    val footerContent: @Composable LazyItemScope.() -> Unit = { Text("Coins never expire", Modifier.padding(16.dp)) }
    val emptyContent: @Composable LazyItemScope.() -> Unit = { Text("No packages for now", Modifier.padding(16.dp)) }
}

@Suppress("UNCHECKED_CAST")
private fun select(onSelect: Function1<*, *>, product: ProductData) {
    (onSelect as (Any?) -> Any?).invoke(product)
}

@Composable
private fun ProductRow(text: String, selected: Boolean, onClick: () -> Unit) {
    val border = if (selected) MaterialTheme.colors.primary else Color.Gray
    Text(
        text,
        Modifier.fillMaxWidth().padding(16.dp, 6.dp).border(1.dp, border, RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(16.dp),
    )
}
