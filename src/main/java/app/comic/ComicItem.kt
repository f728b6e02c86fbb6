package app.comic

/** A book of a home module, as the zone endpoints send it. */
data class ComicItem(
    val mangaId: String,
    val name: String,
    val cover: String,
    val description: String = "",
    val category: List<String> = emptyList(),
    val author: String = "",
    val vipBook: Boolean = false,
)
