package app.checkin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.chapter.PurchasedChapters

// Recomposition callback: kind 0 restarts RewardItem, kind 1 restarts PurchasedChapters.
class ComposeLambdaWrapper : @Composable () -> Unit {
    /**
     * kind records which constructor filled the fields, and invoke casts by it. Kind 0 stores a
     * Modifier and a () -> Unit, kind 1 a String and a List<Int>. Those casts hold only because
     * each constructor pairs kind with these types.
     */
    val kind: Int
    val receiver: Any
    val number: Int
    val arity: Long
    val function: Any
    val flags: Int
    val mask: Int

    constructor(
        receiver: Modifier,
        number: Int,
        arity: Long,
        function: () -> Unit,
        flags: Int,
        mask: Int
    ) {
        kind = 0
        this.receiver = receiver
        this.number = number
        this.arity = arity
        this.function = function
        this.flags = flags
        this.mask = mask
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
    ) {
        when (kind) {
            0 -> {
                // For kind 0 flags and mask were the restart's change flags and are not passed on.
                RewardItem(
                    receiver as Modifier,
                    number,
                    arity,
                    function as () -> Unit,
                )
            }
            else -> {
                // For kind 1 flags passes as a plain argument; mask was the restart's change flags.
                PurchasedChapters(
                    receiver as String,
                    function as List<Int>,
                    number,
                    flags,
                    arity,
                )
            }
        }
    }

    constructor(
        title: String,
        purchasedChaptersIdx: List<Int>,
        number: Int,
        flags: Int,
        arity: Long,
        mask: Int
    ) {
        kind = 1
        this.receiver = title
        this.function = purchasedChaptersIdx
        this.number = number
        this.flags = flags
        this.arity = arity
        this.mask = mask
    }
}
