// Part of the backend stand-in: the comic endpoints of ComicApi.
package backend

import backend.BackendData.Comic

object ComicEndpoints {
    fun register(server: BackendServer) {
        // The featured comic of the splash: the first comic flagged featured.
        server.endpoint("comic/splash") { server.comicData(server.data.comics.first { it.featured }) }
        server.endpoint("comic/detail") { server.comicData(server.comic(it)) }
        // Every chapter with its price; the user's purchases tell which paid ones are unlocked.
        server.endpoint("comic/chapters") { request ->
            val comic = server.comic(request)
            mapOf(
                "chapters" to comic.chapters.mapIndexed { idx, chapter ->
                    mapOf(
                        "mangaId" to comic.mangaId,
                        "chapterIdx" to idx,
                        "chapterName" to chapter.name,
                        "chapterType" to if (chapter.price == 0) "free" else "coins",
                        "chapterPrices" to chapter.price,
                    )
                },
                "purchasedIdx" to server.account(request).purchased[comic.mangaId].orEmpty().sorted(),
            )
        }
        // A paid chapter's pages are served once it is bought, or to a VIP for a VIP book.
        server.endpoint("comic/pages") { request ->
            val comic = server.comic(request)
            val idx = request.body.get("chapterIdx")?.asInt ?: throw BackendError(400, "Missing chapterIdx")
            val chapter = comic.chapters.getOrNull(idx) ?: throw BackendError(404, "No such chapter")
            val account = server.account(request)
            val unlocked = chapter.price == 0 || idx in account.purchased[comic.mangaId].orEmpty() || (comic.vipBook && account.vip)
            if (!unlocked) throw BackendError(403, "Unlock chapter first.")
            (0 until chapter.pages).map { server.absolute("images/page-${comic.mangaId}-$idx-$it.png") }
        }
    }

    fun BackendServer.comic(request: Request): Comic {
        val mangaId = request.string("mangaId") ?: throw BackendError(400, "Missing mangaId")
        return data.comics.firstOrNull { it.mangaId == mangaId } ?: throw BackendError(404, "Comic not found")
    }

    fun BackendServer.account(request: Request): Account =
        accounts.of(request.string("uid") ?: throw BackendError(401, "Missing uid"))

    /** A comic as the app's ComicData, with its cover on this server. */
    fun BackendServer.comicData(comic: Comic) = mapOf(
        "mangaId" to comic.mangaId,
        "cover" to absolute("images/cover-${comic.mangaId}.png"),
        "author" to comic.author,
        "authorId" to comic.authorId,
        "name" to comic.name,
        "description" to comic.description,
        "category" to comic.category,
        "sketch" to comic.description.take(40),
        "vipBook" to comic.vipBook,
    )
}
