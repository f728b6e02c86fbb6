// Part of the backend stand-in: the Discover endpoints of ZoneApi (the home's zones, a zone's
// modules page by page, the categories and their comics), over the zones of data.json.
package backend

import backend.ComicEndpoints.comicData
import com.google.gson.Gson

object HomeEndpoints {
    /** Modules per page of a zone. */
    const val PAGE_SIZE = 4

    class Swipe(val mangaId: String, val activityUrl: String, val title: String)
    class Module(
        val title: String, val styleId: Int, val banner: Boolean, val fastarea: Boolean,
        val topBooks: Int, val books: List<String>?, val swipes: List<Swipe>?,
    )
    class Zone(val zoneId: String, val zoneName: String, val modules: List<Module>)
    class Zones(val home: Zone, val zones: List<Zone>)

    fun register(server: BackendServer) {
        val data = BackendServer::class.java.getResourceAsStream("/backend/data.json")!!
            .reader().use { Gson().fromJson(it, Zones::class.java) }
        // The top tabs come without modules, which each tab loads when shown; the home zone comes
        // with its first page.
        server.endpoint("home/index") {
            mapOf(
                "zone" to data.zones.map { server.zone(it, null) },
                "home" to server.zone(data.home, 1),
            )
        }
        server.endpoint("home/zone") { request ->
            val zoneId = request.string("zoneId")
            val zone = (data.zones + data.home).find { it.zoneId == zoneId } ?: throw BackendError(404, "No zone $zoneId")
            server.zone(zone, request.string("page")?.toDouble()?.toInt() ?: 1)
        }
        server.endpoint("comic/categories") { server.data.comics.flatMap { it.category }.distinct() }
        server.endpoint("comic/category") { request ->
            val category = request.string("category")
            server.data.comics.filter { category in it.category }.map { server.comicData(it) }
        }
    }

    /** A zone as the app's MZone, with the modules of one page (none without a page). */
    private fun BackendServer.zone(zone: Zone, page: Int?) = mapOf(
        "zoneId" to zone.zoneId,
        "zoneName" to zone.zoneName,
        "module" to page?.let { p -> zone.modules.drop((p - 1) * PAGE_SIZE).take(PAGE_SIZE).map { module(it) } },
        "hasMore" to (zone.modules.size > (page ?: 1) * PAGE_SIZE),
    )

    private fun BackendServer.module(module: Module) = mapOf(
        "title" to module.title,
        "styleId" to module.styleId,
        "banner" to module.banner,
        "fastarea" to module.fastarea,
        "topBooks" to module.topBooks,
        "books" to module.books.orEmpty().map { id -> book(data.comics.first { it.mangaId == id }) },
        "discoveryPageTemplate" to module.swipes.orEmpty().mapIndexed { index, swipe ->
            mapOf(
                "mangaId" to swipe.mangaId,
                "activityUrl" to swipe.activityUrl,
                "title" to swipe.title,
                "cover" to absolute("images/banner-$index-${swipe.mangaId}.png"),
            )
        },
    )

    private fun BackendServer.book(comic: BackendData.Comic) = mapOf(
        "mangaId" to comic.mangaId,
        "name" to comic.name,
        "cover" to absolute("images/cover-${comic.mangaId}.png"),
        "description" to comic.description,
        "category" to comic.category,
        "author" to comic.author,
        "vipBook" to comic.vipBook,
    )
}
