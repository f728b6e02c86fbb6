/*
 * Tests the detail page against the server's comics and the app database. It covers chapter lock
 * state with purchases and VIP, the server's error message, a missing id, favorites, resuming the
 * last read chapter, and opening databases left by older versions. Screens are opened by intent
 * and checked through their visible texts, and the database is read directly through comicDao. The
 * migration tests write an old schema with raw SQLite, set its version, and let AppDatabase
 * upgrade it on open.
 */
package app

import android.database.sqlite.SQLiteDatabase
import app.comics.UserViewModel
import app.remote.AppDatabase
import com.britevo.comics.activity.DetailActivity
import harness.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DetailTest : AppTest() {
    private val dao get() = KoinPlatform.getKoin().get<AppDatabase>().comicDao

    private fun openDetail(mangaId: String) = run.launch(DetailActivity::class.java) { putExtra("mangaId", mangaId) }

    /** The price shown beside each locked chapter, by chapter name. */
    private fun lockedChapters(texts: List<String>) =
        texts.zipWithNext().filter { (_, price) -> price.toIntOrNull() != null }.map { it.first }

    @Test
    fun servedComicShowsItsChaptersWithLockState() {
        val screen = openDetail("c1")
        assertTrue(screen.waitUntil { "Last Light" in screen.texts() })
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Moonlit Blade", "Aya Kurosawa", "#Fantasy", "The Nameless", "Moon Shrine")))
        assertEquals(listOf("Demon's Bargain", "Last Light"), lockedChapters(texts))
    }

    @Test
    fun boughtChapterAndVipBookForVipAreUnlocked() {
        // Gives the user chapter 3 of c1 on the server, which leaves only the other locked chapter
        // locked.
        run.server.accounts.of(UserViewModel.uid).purchased["c1"] = mutableSetOf(3)
        var screen = openDetail("c1")
        assertTrue(screen.waitUntil { "Last Light" in screen.texts() })
        assertEquals(listOf("Last Light"), lockedChapters(screen.texts()))

        // With VIP set, a VIP book opened afterwards must show no locked chapters.
        run.server.accounts.of(UserViewModel.uid).vip = true
        screen = openDetail("c3")
        assertTrue(screen.waitUntil { "Homeward" in screen.texts() && lockedChapters(screen.texts()).isEmpty() })
    }

    @Test
    fun unknownComicShowsTheServersMessage() {
        val screen = openDetail("nope")
        assertTrue(screen.waitUntil { "Comic not found" in screen.texts() })
        assertTrue("Retry" in screen.texts())
    }

    @Test
    fun missingMangaIdEndsTheActivityWithItsMessage() {
        run.launch(DetailActivity::class.java)
        assertTrue(run.activity.isFinishing)
        assertEquals("Missing param: mangaId", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favoriteOnAndOffPersists() {
        val uid = UserViewModel.uid
        var screen = openDetail("c2")
        assertTrue(screen.waitUntil { "Room 302" in screen.texts() })
        screen.tap("Favorite")
        // The database write is asynchronous, so the test waits for it instead of asserting at
        // once.
        assertTrue(screen.waitUntil { dao.isFavourite(uid, "c2") })
        assertEquals(listOf("c2"), dao.favourites(uid).map { it.mangaId })

        // Opened again so that the Favorited label must come from the stored state.
        screen = openDetail("c2")
        assertTrue(screen.waitUntil { "Favorited" in screen.texts() })
        screen.tap("Favorited")
        assertTrue(screen.waitUntil { !dao.isFavourite(uid, "c2") })
        assertTrue(dao.favourites(uid).isEmpty())
    }

    @Test
    fun readNowOpensTheReaderAtTheChapterReadLast() {
        val screen = openDetail("c1")
        assertTrue(screen.waitUntil { "Moon Shrine" in screen.texts() })
        screen.tap("Read now")
        var reader = shadowOf(run.app).nextStartedActivity
        assertEquals("com.britevo.comics.activity.ComicsReaderActivity", reader.component!!.className)
        // With nothing read yet, Read now starts at chapter 0.
        assertEquals(0, reader.getIntExtra("chapterIdx", -1))

        // Tapping a chapter opens it and records it as last read, which Read now then follows.
        screen.tap("Moon Shrine")
        assertEquals(2, shadowOf(run.app).nextStartedActivity.getIntExtra("chapterIdx", -1))
        assertTrue(screen.waitUntil { dao.lastRead(UserViewModel.uid, "c1")?.chapterIdx == 2 })
        screen.tap("Read now")
        reader = shadowOf(run.app).nextStartedActivity
        assertEquals("c1", reader.getStringExtra("mangaId"))
        assertEquals(2, reader.getIntExtra("chapterIdx", -1))
    }

    /** A database file that an older [version] of the app left, made by [sql], opened by the app. */
    private fun oldDatabase(name: String, version: Int, vararg sql: String): AppDatabase {
        // The file is placed where the app looks up databases by name, so AppDatabase opens this
        // one.
        val file = run.app.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            sql.forEach(old::execSQL)
            // This is SQLite's user_version, which the open must raise to AppDatabase.VERSION by
            // running the upgrade.
            old.version = version
        }
        return AppDatabase(run.app, name)
    }

    @Test
    fun databaseOpensAtAnOldVersionAndMigrates() {
        val database = oldDatabase(
            "old.db", 1,
            "CREATE TABLE comic (id INTEGER PRIMARY KEY AUTOINCREMENT, mangaId TEXT NOT NULL, name TEXT NOT NULL, cover TEXT NOT NULL, author TEXT NOT NULL, description TEXT NOT NULL, sketch TEXT NOT NULL, category TEXT NOT NULL, create_time INTEGER NOT NULL, update_time INTEGER NOT NULL)",
            "CREATE TABLE chapter_history (id INTEGER PRIMARY KEY AUTOINCREMENT, mangaId TEXT NOT NULL, chapterIdx INTEGER NOT NULL)",
            "INSERT INTO comic (mangaId, name, cover, author, description, sketch, category, create_time, update_time) VALUES ('c9', 'Old Comic', 'cover', 'An Author', 'text', 'text', '[\"Drama\"]', 5, 6)",
        )
        assertEquals(AppDatabase.VERSION, database.readableDatabase.version)
        val comic = database.comicDao.comic("c9")!!
        // Columns the old schema lacked are filled in by the migration, e.g. authorId becomes
        // empty, while old values such as the times 5 and 6 are kept.
        assertEquals(listOf("Old Comic", "", "5", "6"), listOf(comic.name, comic.authorId, "${comic.createTime}", "${comic.updateTime}"))
        assertFalse(comic.vipBook)
        database.comicDao.setFavourite("u1", "c9", true)
        // Favorite and download writes must work on the upgraded file and find the old comic.
        database.comicDao.saveDownload("u1", "c9", 0, 0)
        assertEquals(listOf("c9"), database.comicDao.favourites("u1").map { it.mangaId })
        assertEquals(listOf("c9"), database.comicDao.downloadedComics("u1").map { it.mangaId })
        database.close()
    }

    @Test
    fun readHistoryWithoutChapterSurvivesTheMigration() {
        // Version 4's read history allows a null chapterIdx.
        val database = oldDatabase(
            "v4.db", 4,
            "CREATE TABLE comic (id INTEGER PRIMARY KEY AUTOINCREMENT, mangaId TEXT NOT NULL)",
            "CREATE TABLE read_history (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT NOT NULL, mangaId TEXT NOT NULL, chapterIdx INTEGER, pageIdx INTEGER, updateTime INTEGER NOT NULL, createTime INTEGER NOT NULL)",
            "INSERT INTO read_history (uid, mangaId, updateTime, createTime) VALUES ('u1', 'c9', 5, 5)",
        )
        // The row without a chapter is read back with chapterIdx -1 rather than being lost or
        // failing.
        assertEquals(-1, database.comicDao.lastRead("u1", "c9")?.chapterIdx)
        database.close()
    }
}
