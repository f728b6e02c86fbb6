/*
 * Sets the state to the first Normal subscription with product id "sub_3month", else the first
 * entry, or null for an empty list.
 */
package app.vip

import androidx.compose.runtime.MutableState
import com.wnacgtag.comics.common.model.SubscriptionData

class SubscriptionPicker(    val state: MutableState<SubscriptionData?>,    val subscriptions: List<SubscriptionData?>
) {
    fun pick() {
        state.value = subscriptions.find { it is SubscriptionData.Normal && it.productId == "sub_3month" }
            ?: subscriptions.firstOrNull()
    }
}
