/*
 * Chooses by variant how one lazy list item is drawn: a promo block inside ListItemWrapper, or a
 * ChipRow of selectable strings, with the same providers and callback feeding either.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.lazy.LazyItemContent
import app.ui3.ListItemWrapper

class ItemContent(
    private val selectedProvider: () -> String,
    private val listProvider: () -> List<String>,
    private val cb: (String) -> Unit,
    val variant: Int
) : LazyItemContent<LazyItemScope> {

    // variant 0 shows the wrapped promo content, the others show the chip row
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        when (variant) {
            // PromoContent gets a fixed 0 and the providers themselves rather than their current
            // values.
            0 -> ListItemWrapper(
                content = PromoContent(
                    0,
                    selectedProvider,
                    listProvider,
                    cb
                )
            )

            // Branch 1 and the else branch are identical, so every non-zero variant, negative ones
            // included, reads both providers during composition and draws the same chip row.
            1 -> ChipRow(
                selected = selectedProvider(),
                list = listProvider(),
                onClick = { cb(it) })


            else -> ChipRow(
                selected = selectedProvider(),
                list = listProvider(),
                onClick = { cb(it) })
        }
    }
}
