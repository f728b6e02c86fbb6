/*
 * Holds subscription details, permanent pricing and the comics free to subscribers.
 */
package app.comics

import p0.PurchaseResult

data class SubsPurchaseStates(
    private val clientResult: PurchaseResult?,
    // 订阅商品详情
    val subsDetails: Map<String, SubsDetail>?,
    // 永久定价详情
    val permanentDetail: Pair<PlanName, PermanentDetail>?,
    // 订阅用户免费看的漫画列表
    val premiumFreeComics: List<String>?,
)
