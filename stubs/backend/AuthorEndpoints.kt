// Part of the backend stand-in: the author endpoint of ComicApi.
package backend

import backend.ComicEndpoints.comicData

object AuthorEndpoints {
    fun register(server: BackendServer) {
        // Every comic of one author, in the data set's order.
        server.endpoint("comic/author") { request ->
            val authorId = request.string("authorId") ?: throw BackendError(400, "Missing authorId")
            server.data.comics.filter { it.authorId == authorId }.map { server.comicData(it) }
        }
    }
}
