/*
 * Marks a chapter that must be bought first, with an optional message.
 */
package app.comics

import com.britevo.comics.model.po.ChapterPo

data class NeedPurchase(
    val buyingChapter: ChapterPo,
    val message: String?,
) : PurchaseState()
