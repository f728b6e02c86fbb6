/*
 * Shows the wallet screen in three parts: an app bar that finishes the activity, a gradient
 * balance card that opens the recharge page, and two sections of purchase records. The repository
 * and user view model are fetched once from the activity. The history is read from the
 * repository's state on each composition, and when it is missing both sections come out empty. A
 * private records helper lays out each section as a title, a placeholder when the list is empty,
 * and one keyed row per record.
 */
package app.premium.gem

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.comics.PurchaseRepository
import app.comics.UserViewModel
import app.dispatch.AppRouter
import app.shop.ComposableContent
import app.ui.main.WalletInitializer
import java.text.DateFormat
import java.util.Date

/**
 * The wallet: the coin balance (a tap opens the recharge list) and the purchase records the server
 * holds, coin recharges then chapters bought. MultiLambda kinds 4-7 give such records their list
 * keys and content types.
 */
@Composable
fun WalletContent(activity: ComponentActivity) {
    val records = remember { activity.WalletInitializer<PurchaseRepository>() }
    val user = remember { activity.WalletInitializer<UserViewModel>() }
    // A null at any step, whether no value yet or no data, leaves history null, and both sections
    // then show No records.
    val history = records.purchaseHistory.value?.data
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("Wallet") },
            navigationIcon = { IconButton({ activity.finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
        )
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                ConstraintLayout(
                    Modifier.padding(16.dp).fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(Brush.linearGradient(listOf(Color(0xFFE36340), Color(0xFFEDA06D))))
                        .clickable { AppRouter.navigateTo("/pages/recharge", activity) }
                ) {
                    // The balance content is built and invoked at once, with the constraint scope,
                    // white text and the coin balance as a string.
                    BalanceCardContent(remember { mutableStateOf(Unit) }, this, remember { ComposableContent {} }, Color.White, user.coinBalance().toString(), 0)()
                }
            }
            // Recharge entries without order data are dropped, and one without an orderId is keyed
            // by its string form. The date treats createTime as epoch milliseconds and formats it
            // in the device's default date style.
            records(
                "Recharge records", history?.coinsOrder.orEmpty().mapNotNull { it.orderData }, { it.orderId ?: it.toString() },
                { "+${it.coins} coins" }, { "$${it.price} · ${it.payType} · ${DateFormat.getDateInstance().format(Date(it.createTime))}" },
            )
            // Chapter entries are keyed by their string form.
            records(
                "Unlock records", history?.chapterOrder.orEmpty(), { it.toString() },
                { "${it.comicName} · ${it.chapterName}" }, { "-${it.coins} coins" },
            )
        }
    }
}

/**
 * Adds one section to the list, built from the caller's extractors: key gives each row's identity,
 * text its main label and detail its grey side label.
 */
private fun <T : Any> LazyListScope.records(title: String, list: List<T>, key: (T) -> Any, text: (T) -> String, detail: (T) -> String) {
    item { Text(title, Modifier.padding(16.dp, 12.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold) }
    // An empty list still gets its title, followed by a single No records line.
    if (list.isEmpty()) item { Text("No records", Modifier.padding(16.dp, 4.dp), color = Color.Gray) }
    // Each key is prefixed with the section title, so equal ids in the two sections stay distinct,
    // for example Recharge records:42 and Unlock records:42. Keys must still be unique within one
    // section, because LazyColumn rejects duplicates.
    items(list, key = { "$title:${key(it)}" }) {
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(text(it), Modifier.weight(1f))
            Text(detail(it), color = Color.Gray, fontSize = 12.sp)
        }
    }
}
