/*
 * Opens the app's SQLite file through SQLiteOpenHelper: a fresh file runs the SCHEMA statements in
 * onCreate, and an older file runs onUpgrade, which chains the Room migrations from its version up
 * to VERSION. All reads and writes go through comicDao, which takes its database from this helper.
 */
package app.remote

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * The app's local database: the comics and chapters seen, and each user's read history, purchases,
 * favourites and downloads. A new install gets the current schema; an older file is brought up to
 * it by [migrations], one version step at a time.
 */
class AppDatabase(context: Context, name: String? = NAME) : SQLiteOpenHelper(context, name, null, VERSION) {
    /**
     * Built with the helper; the file itself is opened, created or upgraded on the DAO's first
     * query, when it asks for writableDatabase.
     */
    val comicDao = ComicDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        // Each table is created before its unique index, in list order.
        SCHEMA.forEach(db::execSQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Wrapped so that Room's Migration objects, written for SupportSQLiteDatabase, can run on
        // the framework database.
        val database = FrameworkSQLiteDatabase(db)
        var version = oldVersion
        // From version 4 to 6: the step starting at 4 runs and ends at 5, then the one starting at
        // 5 ends at 6, and the loop stops.
        while (version < newVersion) {
            // The first migration whose start matches is used. With none, the open fails with this
            // exception, and the transaction SQLiteOpenHelper wraps around onUpgrade leaves the
            // file unchanged.
            val step = migrations.firstOrNull { it.startVersion == version }
                ?: throw IllegalStateException("No migration from version $version")
            step.migrate(database)
            // Advancing to endVersion rather than to version + 1 lets one step span several
            // versions.
            version = step.endVersion
        }
    }

    companion object {
        /**
         * The default file name; passing null as name makes SQLiteOpenHelper keep the database in
         * memory.
         */
        const val NAME = "comics.db"
        /**
         * Raising this needs a migration that starts at the previous value, or every existing
         * install fails in onUpgrade.
         */
        const val VERSION = 6

        /** Version 1 to 2 was an automatic step with no hand-written change. */
        val migrations: List<Migration> = listOf(
            object : Migration(1, 2) {
                // The only work for this step is EmptyAutoMigration's post-migration hook.
                override fun migrate(database: SupportSQLiteDatabase) = EmptyAutoMigration().onPostMigrate(database)
            },
            DatabaseMigration(2, 3, 0),
            DatabaseMigration(),
            DatabaseMigration(4, 5, 2),
            DatabaseMigration(5, 6, 3),
        )

        /** The tables and indexes of the current version, as the migrations leave them. */
        private val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `comic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `sketch` TEXT NOT NULL, `category` TEXT NOT NULL, `vipBook` INTEGER NOT NULL DEFAULT false, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `authorId` TEXT NOT NULL DEFAULT '', `avatar` TEXT NOT NULL DEFAULT '')",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_comic_mangaId` ON `comic` (`mangaId`)",
            "CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapterType` TEXT NOT NULL, `chapterPrices` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_chapter_mangaId_chapterIdx` ON `chapter` (`mangaId`, `chapterIdx`)",
            "CREATE TABLE IF NOT EXISTS `page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `pageIdx` INTEGER NOT NULL, `pageUrl` TEXT NOT NULL, `localUrl` TEXT, `fileLength` INTEGER NOT NULL, `downloadStatus` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_page_mangaId_chapterIdx_pageIdx` ON `page` (`mangaId`, `chapterIdx`, `pageIdx`)",
            "CREATE TABLE IF NOT EXISTS `read_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL DEFAULT -1, `pageIdx` INTEGER, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_read_history_uid_mangaId_chapterIdx` ON `read_history` (`uid`, `mangaId`, `chapterIdx`)",
            "CREATE TABLE IF NOT EXISTS `purchase_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `mangaId` TEXT NOT NULL, `purchasedChapterIdx` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_purchase_record_uid_mangaId` ON `purchase_record` (`uid`, `mangaId`)",
            "CREATE TABLE IF NOT EXISTS `favourite_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `uid` TEXT NOT NULL, `isLike` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_favourite_record_mangaId_uid` ON `favourite_record` (`mangaId`, `uid`)",
            "CREATE TABLE IF NOT EXISTS `download_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mangaId` TEXT NOT NULL, `chapterIdx` INTEGER NOT NULL, `pageIdx` INTEGER NOT NULL, `uid` TEXT NOT NULL DEFAULT '<unknown>', `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_download_record_mangaId_chapterIdx_pageIdx_uid` ON `download_record` (`mangaId`, `chapterIdx`, `pageIdx`, `uid`)",
        )
    }
}
