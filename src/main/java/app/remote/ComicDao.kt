/*
 * Each method runs its own SQL on the helper's writable database and maps cursors by column name
 * into the model objects. Comics are upserted by mangaId and per-user records on their unique
 * keys, so repeated saves update rows rather than add them; purchases are kept as one
 * comma-separated row per user and comic. List queries join these records to the comic table, so
 * only comics saved with saveComic appear in them.
 */
package app.remote

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.DownloadRecordPo
import com.britevo.comics.model.po.ReadHistoryPo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads and writes the local database: comics and chapters as last seen, and each user's
 * favourites, read history, purchased chapters and downloaded pages. Lists of comics come newest
 * first.
 */
class ComicDao(private val helper: AppDatabase) {
    /**
     * A getter, so each use asks the helper, which keeps one open database after the first call.
     */
    private val db: SQLiteDatabase get() = helper.writableDatabase
    private val gson = Gson()
    /**
     * The Gson type for category, which is stored as a JSON string array.
     */
    private val stringList = object : TypeToken<List<String>>() {}.type

    fun saveComic(comic: ComicsPo) {
        // On a duplicate mangaId the old row is deleted and a new one inserted, so the row's id
        // changes and every column is rewritten.
        db.insertWithOnConflict("comic", null, ContentValues().apply {
            put("mangaId", comic.mangaId)
            put("name", comic.name)
            put("cover", comic.cover)
            put("author", comic.author)
            put("description", comic.description)
            put("sketch", comic.sketch)
            put("category", gson.toJson(comic.category))
            // The boolean is bound as 1 or 0 and is read back with != 0.
            put("vipBook", comic.vipBook)
            put("authorId", comic.authorId)
            put("avatar", comic.avatar)
            put("createTime", comic.createTime)
            put("updateTime", comic.updateTime)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun comic(mangaId: String): ComicsPo? =
        comics("SELECT * FROM comic WHERE mangaId = ?", mangaId).firstOrNull()

    /** Replaces the chapters kept for a comic. */
    fun saveChapters(mangaId: String, chapters: List<ChapterPo>) = inTransaction {
        // Deleting and inserting in one transaction commits the new list in a single step.
        db.delete("chapter", "mangaId = ?", arrayOf(mangaId))
        chapters.forEach {
            db.insert("chapter", null, ContentValues().apply {
                put("mangaId", it.mangaId)
                put("chapterIdx", it.chapterIdx)
                put("chapterName", it.chapterName)
                put("chapterType", it.chapterType)
                put("chapterPrices", it.chapterPrices)
                put("createTime", it.createTime)
                put("updateTime", it.updateTime)
            })
        }
    }

    /**
     * Ordered by chapterIdx. Each sequence step moves the same cursor and maps its row at once,
     * and toList runs before use closes the cursor.
     */
    fun chapters(mangaId: String): List<ChapterPo> =
        db.rawQuery("SELECT * FROM chapter WHERE mangaId = ? ORDER BY chapterIdx", arrayOf(mangaId)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                ChapterPo(it.string("mangaId"), it.int("chapterIdx"), it.string("chapterName"), it.string("chapterType"),
                    it.int("chapterPrices"), it.long("createTime"), it.long("updateTime"))
            }.toList()
        }

    fun setFavourite(uid: String, mangaId: String, like: Boolean) {
        val now = System.currentTimeMillis()
        // An upsert on (mangaId, uid): a repeat keeps the row's id and createTime and updates only
        // isLike and updateTime.
        db.execSQL(
            "INSERT INTO favourite_record (mangaId, uid, isLike, updateTime, createTime) VALUES (?, ?, ?, ?, ?) " +
                "ON CONFLICT(mangaId, uid) DO UPDATE SET isLike = excluded.isLike, updateTime = excluded.updateTime",
            arrayOf<Any?>(mangaId, uid, if (like) 1 else 0, now, now),
        )
    }

    /**
     * False when there is no row, as well as when isLike is 0.
     */
    fun isFavourite(uid: String, mangaId: String): Boolean =
        db.rawQuery("SELECT isLike FROM favourite_record WHERE uid = ? AND mangaId = ?", arrayOf(uid, mangaId))
            .use { it.moveToFirst() && it.getInt(0) == 1 }

    /**
     * Most recently toggled first.
     */
    fun favourites(uid: String): List<ComicsPo> = comics(
        "SELECT comic.* FROM comic JOIN favourite_record f ON f.mangaId = comic.mangaId " +
            "WHERE f.uid = ? AND f.isLike = 1 ORDER BY f.updateTime DESC", uid,
    )

    /**
     * Unfavouriting keeps the rows with isLike 0 instead of deleting them.
     */
    fun removeFavourites(uid: String, mangaIds: List<String>) = mangaIds.forEach { setFavourite(uid, it, false) }

    /** Records that a user opened a chapter (or page) of a comic; -1 stands for no chapter. */
    fun saveReadHistory(uid: String, mangaId: String, chapterIdx: Int, pageIdx: Int? = null) {
        val now = System.currentTimeMillis()
        // One row per user, comic and chapter: reading the chapter again updates pageIdx and
        // updateTime, and a null pageIdx overwrites a stored page.
        db.execSQL(
            "INSERT INTO read_history (uid, mangaId, chapterIdx, pageIdx, updateTime, createTime) VALUES (?, ?, ?, ?, ?, ?) " +
                "ON CONFLICT(uid, mangaId, chapterIdx) DO UPDATE SET pageIdx = excluded.pageIdx, updateTime = excluded.updateTime",
            arrayOf<Any?>(uid, mangaId, chapterIdx, pageIdx, now, now),
        )
    }

    /** The chapter a user read last in a comic, or null when never read. */
    fun lastRead(uid: String, mangaId: String): ReadHistoryPo? = db.rawQuery(
        "SELECT * FROM read_history WHERE uid = ? AND mangaId = ? ORDER BY updateTime DESC, id DESC LIMIT 1", arrayOf(uid, mangaId),
    ).use { c ->
        if (!c.moveToFirst()) null
        else ReadHistoryPo(uid, mangaId, c.int("chapterIdx"), c.getColumnIndexOrThrow("pageIdx").let { if (c.isNull(it)) null else c.getInt(it) }, c.long("updateTime"))
    }

    /**
     * One entry per comic, ordered by the latest read of any of its chapters.
     */
    fun history(uid: String): List<ComicsPo> = comics(
        "SELECT comic.* FROM comic JOIN (SELECT mangaId, MAX(updateTime) AS readTime FROM read_history WHERE uid = ? GROUP BY mangaId) h " +
            "ON h.mangaId = comic.mangaId ORDER BY h.readTime DESC", uid,
    )

    /**
     * Deletes the history of every chapter of each listed comic.
     */
    fun removeHistory(uid: String, mangaIds: List<String>) =
        mangaIds.forEach { db.delete("read_history", "uid = ? AND mangaId = ?", arrayOf(uid, it)) }

    /** The chapters a user has bought in a comic. */
    fun purchased(uid: String, mangaId: String): Set<Int> =
        db.rawQuery("SELECT purchasedChapterIdx FROM purchase_record WHERE uid = ? AND mangaId = ?", arrayOf(uid, mangaId)).use {
            // The stored text 1,3,7 gives {1, 3, 7}. Parts that are not numbers are dropped,
            // including the single part of an empty string, and no row gives an empty set.
            if (it.moveToFirst()) it.getString(0).split(',').mapNotNull(String::toIntOrNull).toSet() else emptySet()
        }

    /**
     * Replaces the whole stored set: {7, 1, 3} is written as 1,3,7, and an empty set as an empty
     * string.
     */
    fun savePurchased(uid: String, mangaId: String, chapterIdx: Set<Int>) {
        val now = System.currentTimeMillis()
        db.execSQL(
            "INSERT INTO purchase_record (uid, mangaId, purchasedChapterIdx, updateTime, createTime) VALUES (?, ?, ?, ?, ?) " +
                "ON CONFLICT(uid, mangaId) DO UPDATE SET purchasedChapterIdx = excluded.purchasedChapterIdx, updateTime = excluded.updateTime",
            arrayOf<Any?>(uid, mangaId, chapterIdx.sorted().joinToString(","), now, now),
        )
    }

    fun saveDownload(uid: String, mangaId: String, chapterIdx: Int, pageIdx: Int) {
        val now = System.currentTimeMillis()
        // REPLACE on the unique page key rewrites the row, createTime included, when a page is
        // saved again.
        db.execSQL(
            "INSERT OR REPLACE INTO download_record (mangaId, chapterIdx, pageIdx, uid, updateTime, createTime) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(mangaId, chapterIdx, pageIdx, uid, now, now),
        )
    }

    /**
     * Ordered by chapter, then by page.
     */
    fun downloads(uid: String, mangaId: String): List<DownloadRecordPo> =
        db.rawQuery("SELECT * FROM download_record WHERE uid = ? AND mangaId = ? ORDER BY chapterIdx, pageIdx", arrayOf(uid, mangaId)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }
                .map { DownloadRecordPo(uid, mangaId, it.int("chapterIdx"), it.int("pageIdx"), it.long("updateTime")) }.toList()
        }

    /**
     * Comics with the most recent download come first.
     */
    fun downloadedComics(uid: String): List<ComicsPo> = comics(
        "SELECT comic.* FROM comic JOIN (SELECT mangaId, MAX(updateTime) AS time FROM download_record WHERE uid = ? GROUP BY mangaId) d " +
            "ON d.mangaId = comic.mangaId ORDER BY d.time DESC", uid,
    )

    fun removeDownloads(uid: String, mangaIds: List<String>) =
        mangaIds.forEach { db.delete("download_record", "uid = ? AND mangaId = ?", arrayOf(uid, it)) }

    /**
     * Shared by every comic query, each of which must return the comic table's columns under their
     * own names; category is parsed back from JSON.
     */
    private fun comics(sql: String, vararg args: String): List<ComicsPo> = db.rawQuery(sql, args).use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            ComicsPo(
                it.string("mangaId"), it.string("name"), it.string("cover"), it.string("author"), it.string("description"),
                it.string("sketch"), gson.fromJson(it.string("category"), stringList), it.int("vipBook") != 0,
                it.string("authorId"), it.string("avatar"), it.long("createTime"), it.long("updateTime"),
            )
        }.toList()
    }

    /**
     * The transaction is marked successful only when block returns; endTransaction then commits
     * it, and after an exception it rolls back.
     */
    private fun inTransaction(block: () -> Unit) {
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the query lacks the column.
     */
    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))
    private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
}
