/*
 * Models the purchase-history answer as an envelope whose data holds two lists: coin orders, each
 * wrapping its details, and chapters bought. Every field has a default, so any of them may be
 * absent.
 */
package com.britevo.comics.model.dto

/** The user's purchase records as the server answers them: coin recharges and chapters bought. */
data class PurchaseHistoryRespModel(
    val code: Int = 0,
    val message: String? = null,
    val data: Records? = null,
) {
    /**
     * Either list may be null as well as empty, so readers must handle both.
     */
    data class Records(
        val coinsOrder: List<CoinsOrderOrderArr>? = null,
        val chapterOrder: List<ChapterOrderOrderArr>? = null,
    )
}

/** A paid coin recharge. */
data class CoinsOrderOrderArr(val orderData: CoinsDetailModel? = null)

/** A coin order's details: the package, what was paid and the coins it brought. */
data class CoinsDetailModel(
    val orderId: String? = null,
    val productId: String? = null,
    val payType: String? = null,
    val price: String? = null,
    val coins: Int = 0,
    val createTime: Long = 0,
)

/** A chapter bought with coins. */
data class ChapterOrderOrderArr(
    val mangaId: String? = null,
    val comicName: String? = null,
    val chapterIdx: Int = 0,
    val chapterName: String? = null,
    val coins: Int = 0,
)
