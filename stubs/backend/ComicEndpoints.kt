// Part of the backend stand-in: the comic endpoints of ComicApi.
package backend

import backend.BackendData.Comic

object ComicEndpoints {
    fun register(server: BackendServer) {
        // The featured comic of the splash: the first comic flagged featured.
        server.endpoint("comic/splash") { server.comicData(server.data.comics.first { it.featured }) }
    }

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
