// Part of the backend stand-in: the shop endpoints of ShopApi. The coin packages (with the
// first-recharge offer until the user's first paid recharge), the Premium plans, orders and the
// user's purchase records. An order is made unpaid; only its payment service could mark it paid,
// and the payment services are stand-ins that never pay, so here only a test's own markPaid call does.
package backend

import backend.ComicEndpoints.account
import backend.ComicEndpoints.comicData

object ShopEndpoints {
    const val FIRST_RECHARGE = "new_coins_350"

    class Goods(val id: String, val coins: Int, val bonus: Int, val price: String)

    class Plan(val productId: String, val period: String?, val price: String)

    class Order(val orderId: String, val goods: Goods?, val plan: Plan?, val payType: String, val createTime: Long) {
        var paid = false
        var firstBuy = false
    }

    private val goods = listOf(
        Goods(FIRST_RECHARGE, 350, 350, "0.99"),
        Goods("coins_1100", 1000, 100, "9.99"),
        Goods("coins_500", 500, 0, "4.99"),
        Goods("coins_6000", 5000, 1000, "49.99"),
        Goods("coins_2300", 2000, 300, "19.99"),
    )
    /** The special pack: one per user, on offer until the end of the day. */
    private val special = Goods("special_pack", 1000, 500, "4.99")

    private val plans = listOf(Plan("sub_month", "P1M", "4.99"), Plan("sub_3month", "P3M", "12.99"), Plan("sub_year", "P1Y", "39.99"))
    private val permanent = Plan("sub_permanent", null, "99.99")

    fun register(server: BackendServer) {
        server.endpoint("goods/list") { request ->
            val account = server.account(request)
            val recharged = synchronized(account) { account.orders.any { it.paid && it.goods != null } }
            val packBought = synchronized(account) { account.orders.any { it.paid && it.goods == special } }
            val endOfDay = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            val pack = product(special) + mapOf("originalPrice" to "9.99", "endTime" to endOfDay)
            mapOf("newProducts" to goods.filter { it.id != FIRST_RECHARGE || !recharged }.map(::product), "specialProducts" to listOfNotNull(pack.takeUnless { packBought }), "success" to true)
        }
        server.endpoint("subs/plans") {
            val vipComics = server.data.comics.filter { it.vipBook }
            mapOf(
                "subs" to plans.map { mapOf("productId" to it.productId, "period" to it.period, "price" to it.price) },
                "permanent" to mapOf("productId" to permanent.productId, "price" to permanent.price),
                "premiumFreeComics" to vipComics.map { it.mangaId },
                "premiumComics" to vipComics.map { server.comicData(it) },
            )
        }
        server.endpoint("order/create") { request ->
            val account = server.account(request)
            val productId = request.string("productId") ?: throw BackendError(400, "Missing productId")
            val payType = request.string("payType")?.takeIf { it == "stripe" || it == "paypal" } ?: throw BackendError(400, "Unknown payType")
            val order = when (request.string("type")) {
                "goods" -> Order(orderId(), (goods + special).firstOrNull { it.id == productId } ?: throw BackendError(404, "No such product"), null, payType, System.currentTimeMillis())
                "subs" -> Order(orderId(), null, (plans + permanent).firstOrNull { it.productId == productId } ?: throw BackendError(404, "No such plan"), payType, System.currentTimeMillis())
                else -> throw BackendError(400, "Unknown order type")
            }
            synchronized(account) { account.orders += order }
            val payUrl = if (payType == "stripe") "https://checkout.stripe.com/pay/${order.orderId}" else "https://www.paypal.com/checkoutnow?token=${order.orderId}"
            mapOf("orderId" to order.orderId, "payUrl" to payUrl, "status" to 0)
        }
        server.endpoint("order/query") { request ->
            val account = server.account(request)
            val order = synchronized(account) { account.orders.firstOrNull { it.orderId == request.string("orderId") } } ?: throw BackendError(404, "No such order")
            mapOf("orderId" to order.orderId, "status" to if (order.paid) 1 else 0, "firstBuy" to order.firstBuy)
        }
        // The paid recharges, newest first, and every chapter bought with coins.
        server.endpoint("order/history") { request ->
            val account = server.accounts.of(request.string("userId") ?: throw BackendError(401, "Missing userId"))
            synchronized(account) {
                val coins = account.orders.filter { it.paid && it.goods != null }.sortedByDescending { it.createTime }.map { order ->
                    val item = order.goods!!
                    mapOf("orderData" to mapOf("orderId" to order.orderId, "productId" to item.id, "payType" to order.payType, "price" to item.price, "coins" to item.coins + item.bonus, "createTime" to order.createTime))
                }
                val chapters = account.purchased.flatMap { (mangaId, owned) ->
                    val comic = server.data.comics.firstOrNull { it.mangaId == mangaId } ?: return@flatMap emptyList()
                    owned.sorted().map { idx ->
                        mapOf("mangaId" to mangaId, "comicName" to comic.name, "chapterIdx" to idx, "chapterName" to comic.chapters[idx].name, "coins" to comic.chapters[idx].price)
                    }
                }
                mapOf("coinsOrder" to coins, "chapterOrder" to chapters)
            }
        }
    }

    /** What the payment service would tell the server once the user paid: the order is paid and brings its coins or membership. */
    fun markPaid(account: Account, orderId: String) = synchronized(account) {
        val order = account.orders.first { it.orderId == orderId }
        if (order.paid) return@synchronized
        order.firstBuy = order.goods != null && account.orders.none { it.paid && it.goods != null }
        order.paid = true
        order.goods?.let { account.coins += it.coins + it.bonus }
        if (order.plan != null) account.vip = true
    }

    private fun product(goods: Goods) = mapOf("id" to goods.id, "coins" to goods.coins, "bonus" to goods.bonus, "price" to goods.price)

    private fun orderId() = "ord_" + java.util.UUID.randomUUID().toString().replace("-", "").take(16)
}
