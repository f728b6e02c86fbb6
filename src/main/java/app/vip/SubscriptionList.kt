/*
 * Lays out purchasable plans as a two-column grid of cards, with 12dp gaps, and reports taps
 * through onSelectItem. A Normal plan turns its ISO-8601 period string into a duration such as " 3
 * months", which fills its title and tips text; a known product id can also add a tag. A Permanent
 * plan uses fixed texts and a fixed tag. selectedItem is called during composition for each card,
 * and the card whose item equals the result is marked as selected.
 */
package app.vip

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonwave.toonapp.R
import com.wnacgtag.comics.common.model.SubscriptionData
import grid.FixedGridCells
import grid.VerticalGrid
import java.time.Period

@Composable
internal fun SubscriptionList(
    subscription: List<SubscriptionData>,
    selectedItem: () -> SubscriptionData?,
    onSelectItem: (SubscriptionData) -> Unit,
) {
    // The unit words are read here, outside remember, because stringResource is composable and
    // can't be called inside the remember block.
    val yearUnit = stringResource(R.string.year_unit)
    val monthUnit = stringResource(R.string.month_unit)
    val dayUnit = stringResource(R.string.day_unit)

    VerticalGrid(
        columns = FixedGridCells(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        subscription.forEach { item ->
            when (item) {
                is SubscriptionData.Normal -> {
                    // The result is cached per item, so parsing and string building run again only
                    // when a different item comes in. A period that can't be parsed makes parse
                    // throw during composition.
                    val period = remember(item) {
                        // java.time.Period is only available from API 26
                        val (years, months, days) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val parsed = Period.parse(item.period)
                            Triple(parsed.years, parsed.months, parsed.days)
                        } else {
                            val parsed = org.threeten.bp.Period.parse(item.period)
                            Triple(parsed.years, parsed.months, parsed.days)
                        }
                        // Each nonzero part adds a space, the count and the unit. With English
                        // units, P1Y6M becomes " 1 year 6 months". Zero parts are skipped, and an
                        // all-zero period gives an empty string.
                        val result = StringBuilder()
                        // The plural suffix is only added to the English unit strings
                        if (years > 0) {
                            result.append(" $years $yearUnit")
                            if (years > 1 && yearUnit == "year") result.append("s")
                        }
                        if (months > 0) {
                            result.append(" $months $monthUnit")
                            if (months > 1 && monthUnit == "month") result.append("s")
                        }
                        if (days > 0) {
                            result.append(" $days $dayUnit")
                            if (days > 1 && dayUnit == "day") result.append("s")
                        }
                        result.toString()
                    }

                    // Only these two product ids get a tag; any other Normal plan passes null.
                    val tag = remember(item) {
                        when (item.productId) {
                            "sub_3month" -> "Best Seller"
                            "sub_year" -> "Good Deal"
                            else -> null
                        }
                    }

                    // period fills the title's placeholder and is passed twice to the tips text.
                    // The trailing lambda hands this item back to onSelectItem.
                    renderPlanCard(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.premium_s_pass).format(period),
                        item.price,
                        selectedItem() == item,
                        tag,
                        stringResource(R.string.premium_pass_additional_tips_with_time).format(period, period)
                    ) { onSelectItem(item) }
                }

                is SubscriptionData.Permanent -> {
                    renderPlanCard(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.permanent_pass),
                        item.price,
                        selectedItem() == item,
                        "Biggest Offer",
                        stringResource(R.string.premium_pass_additional_tips)
                    ) { onSelectItem(item) }
                }
            }
        }
    }
}
