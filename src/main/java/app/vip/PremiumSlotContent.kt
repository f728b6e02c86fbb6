/*
 * Holds two composable lambdas for a premium slot: a navigation icon and a lazy-list item that
 * shows the subscription terms.
 */
package app.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.toonwave.toonapp.R

object PremiumSlotContent {

    // Navigation icon; the tint color passed in is not used
    val ICON_CONTENT: @Composable (Color) -> Unit = { _ ->
        Image(
            painterResource(R.drawable.ic_premium_navi_big_white),
            contentDescription = ""
        )
    }

    /**
     * Runs in a `LazyItemScope`, so it can only be placed as an item of a lazy list.
     */
    val ITEM_CONTENT: @Composable LazyItemScope.() -> Unit = {
        showTerms()
    }
}
