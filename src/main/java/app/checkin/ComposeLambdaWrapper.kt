package app.checkin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.chapter.PurchasedChapters

// Recomposition callback: kind 0 restarts RewardItem, kind 1 restarts PurchasedChapters.
class ComposeLambdaWrapper : (Composer, Int) -> Unit {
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
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // For kind 0 the lowest bit is set on flags before updateChangedFlags, and mask
                // passes through unchanged.
                RewardItem(
                    receiver as Modifier,
                    number,
                    arity,
                    function as () -> Unit,
                    composer,
                    updateChangedFlags(flags or 1),
                    mask
                )
            }
            else -> {
                // For kind 1 flags passes as a plain argument, and mask receives the set bit
                // instead.
                PurchasedChapters(
                    receiver as String,
                    function as List<Int>,
                    number,
                    flags,
                    arity,
                    composer,
                    updateChangedFlags(mask or 1)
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
