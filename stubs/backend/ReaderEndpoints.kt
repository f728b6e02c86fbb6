// Part of the backend stand-in: the reader's endpoints of ReaderApi, unlocking paid chapters with coins.
package backend

import backend.ComicEndpoints.account
import backend.ComicEndpoints.comic
import java.time.LocalDate

object ReaderEndpoints {
    fun register(server: BackendServer) {
        // Buys one chapter, or with no chapterIdx every paid chapter not yet bought, taking its price
        // from the balance; refused when the balance is too low. With way "ad" one chapter is free for
        // a reward ad watched, counted in the day's quota. Answers the account after it.
        server.endpoint("chapter/unlock") { request ->
            val comic = server.comic(request)
            val account = server.account(request)
            val idx = request.body.get("chapterIdx")?.takeUnless { it.isJsonNull }?.asInt
            if (idx != null && comic.chapters.getOrNull(idx) == null) throw BackendError(404, "No such chapter")
            synchronized(account) {
                val owned = account.purchased.getOrPut(comic.mangaId) { HashSet() }
                val buying = comic.chapters.indices.filter { (idx == null || it == idx) && comic.chapters[it].price > 0 && it !in owned }
                if (request.string("way") == "ad") {
                    val ads = account.tasks
                    if (idx == null) throw BackendError(400, "A reward ad unlocks one chapter")
                    if (ads.adsDay != LocalDate.now()) ads.adsWatched = 0
                    if (ads.adsWatched >= TaskEndpoints.AD_QUOTA) throw BackendError(1004, "No more reward videos today")
                    ads.adsDay = LocalDate.now()
                    ads.adsWatched++
                } else {
                    val price = buying.sumOf { comic.chapters[it].price }
                    if (price > account.coins) throw BackendError(402, "Not enough coins")
                    account.coins -= price
                }
                owned += buying
                mapOf("uid" to account.uid, "coins" to account.coins, "vip" to account.vip)
            }
        }
    }
}
