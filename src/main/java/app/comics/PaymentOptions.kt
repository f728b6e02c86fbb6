/*
 * Renders the payment choice as a Compose card: a title with a default, the price in dollars, and
 * one full-width button per provider in list order. Each tap calls onSelect before onClick with
 * the same type. The selected type is drawn as a filled button and the rest are outlined.
 */
package app.comics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The payment services by the names the orders use. */
private val providerNames = mapOf("stripe" to "Stripe", "paypal" to "PayPal", "google" to "Google Play")

/**
 * The payment-type sheet: the price, then a button per provider in the given order. A tap
 * remembers the type with [onSelect], then pays with it through [onClick]; the last type used is
 * the [selected] one.
 */
@Composable
fun PaymentOptions(
    title: String?,
    price: Float,
    providers: List<String>,
    selected: String?,
    onSelect: (String) -> Unit,
    onClick: (String) -> Unit,
) {
    Surface(Modifier.fillMaxWidth(), RoundedCornerShape(16.dp), MaterialTheme.colors.surface) {
        Column(Modifier.padding(20.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            Text(title ?: "Choose a payment method", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // Formatted with the default locale to two decimals: 4.5 shows as $4.50, though a
            // decimal-comma locale gives $4,50.
            Text("$" + "%.2f".format(price), fontSize = 16.sp)
            providers.forEach { type ->
                val pay = { onSelect(type); onClick(type) }
                // A type missing from providerNames is shown raw, so "x" is labelled "Pay with x".
                val label = "Pay with ${providerNames[type] ?: type}"
                // A null selected matches no type, so every button is outlined.
                if (type == selected) Button(pay, Modifier.fillMaxWidth()) { Text(label) }
                else OutlinedButton(pay, Modifier.fillMaxWidth()) { Text(label) }
            }
        }
    }
}
