/*
 * Shows one offer card whose countdown text and remaining-day fraction refresh together whenever
 * timeLeft changes.
 */
package app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.wnacgtag.comics.common.model.ProductData

/**
 * One day in milliseconds, 86,400,000, as a Float so the division below keeps fractions.
 */
private const val DAY = 24 * 3600_000f

/**
 * A special pack on offer: its coins and bonus, its price marked down from the original, and the
 * time left until the offer ends, counting down each second. A tap buys it.
 */
@Composable
fun SpecialPackCard(pack: ProductData, onBuy: (ProductData) -> Unit) {
    val timeLeft = remember { mutableStateOf("") }
    // Keyed on pack: a new pack restarts the countdown, and leaving the composition cancels it.
    LaunchedEffect(pack) { CountdownTimerLoop({ pack.endTime }, timeLeft) }
    // With 36 hours left this gives 1.5; once the offer has ended it goes negative.
    val left = (pack.endTime - System.currentTimeMillis()) / DAY
    // clickable comes before the inner padding, so the whole purple card takes taps, but the outer
    // margin does not.
    Box(Modifier.padding(16.dp, 8.dp).fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0xFF7447E6)).clickable { onBuy(pack) }.padding(12.dp)) {
        PackageItem("Special pack ${timeLeft.value}", left, "${pack.coins} coins", "+${pack.bonus} bonus", "$${pack.price}", "$${pack.originalPrice}")
    }
}
