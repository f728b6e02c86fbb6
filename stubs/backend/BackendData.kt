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
    )

    companion object {
        fun load(): BackendData = BackendData::class.java.getResourceAsStream("/backend/data.json")!!
            .reader().use { Gson().fromJson(it, BackendData::class.java) }
    }
}
