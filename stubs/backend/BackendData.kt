// Part of the backend stand-in: its data set, read from data.json.
package backend

import com.google.gson.Gson

class BackendData(val comics: List<Comic>) {
    class Comic(
        val mangaId: String,
        val name: String,
        val author: String,
        val authorId: String,
        val description: String,
        val category: List<String>,
        val vipBook: Boolean,
        val featured: Boolean,
        val chapters: List<Chapter>,
    )

    /** A chapter: its name, its price in coins (0 is free) and how many pages it has. */
    class Chapter(val name: String, val price: Int, val pages: Int)

    companion object {
        fun load(): BackendData = BackendData::class.java.getResourceAsStream("/backend/data.json")!!
            .reader().use { Gson().fromJson(it, BackendData::class.java) }
    }
}
