// Part of the backend stand-in: the search endpoints of SearchApi. Titles are matched the way a
// Typesense index matches them (each word of the keyword starts a word of the title) and answered
// with Typesense-like hits: the document and its highlights.
package backend

import backend.BackendData.Comic
import backend.ComicEndpoints.comicData

object SearchEndpoints {
    fun register(server: BackendServer) {
        // How often each keyword was searched on this server, and how often each comic was found.
        val keywordCounts = HashMap<String, Int>()
        val foundCounts = HashMap<String, Int>()

        server.endpoint("search/comics") { request ->
            val keyword = request.string("keyword")?.trim().orEmpty()
            if (keyword.isEmpty()) throw BackendError(400, "The keyword is empty")
            val tokens = keyword.split(Regex("\\s+"))
            val hits = server.data.comics.mapNotNull { comic -> nameHighlight(comic, tokens)?.let { comic to it } }
            synchronized(keywordCounts) {
                keywordCounts.merge(keyword, 1, Int::plus)
                hits.forEach { foundCounts.merge(it.first.mangaId, 1, Int::plus) }
            }
            hits.map { (comic, highlight) -> mapOf("document" to server.comicData(comic), "highlights" to listOf(highlight)) }
        }

        // The comics found most often, then the keywords searched most, padded with those comics' titles.
        server.endpoint("search/hot") {
            synchronized(keywordCounts) {
                val comics = server.data.comics.sortedByDescending { foundCounts[it.mangaId] ?: 0 }
                val words = keywordCounts.entries.sortedByDescending { it.value }.map { it.key } + comics.map { it.name }
                mapOf("comics" to comics.map { server.comicData(it) }, "words" to words.distinct().take(HOT_WORDS))
            }
        }
    }

    private const val HOT_WORDS = 5

    /** The highlight of the title, with each matched word start in <mark>, or null unless every token matches. */
    private fun nameHighlight(comic: Comic, tokens: List<String>): Map<String, Any>? {
        fun wordStart(tokens: List<String>) =
            Regex("\\b(" + tokens.sortedByDescending { it.length }.joinToString("|") { Regex.escape(it) } + ")", RegexOption.IGNORE_CASE)
        if (tokens.any { !wordStart(listOf(it)).containsMatchIn(comic.name) }) return null
        val marks = wordStart(tokens)
        return mapOf(
            "field" to "name",
            "matched_tokens" to marks.findAll(comic.name).map { it.value }.toList(),
            "snippet" to marks.replace(comic.name, "<mark>$1</mark>"),
        )
    }
}
