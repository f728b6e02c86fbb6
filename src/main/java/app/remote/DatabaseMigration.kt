/*
 * Applies one of several Room schema migrations to a SQLite database, picked by the variant number
 * rather than by the version pair given to the Migration base class. Every step is plain SQL
 * through execSQL. A table whose columns change is rebuilt in a fixed order: create a temporary
 * table, copy the rows, drop the old table, rename the new one, then create the unique indexes on
 * the final name. New tables and indexes use IF NOT EXISTS, but the DROP TABLE statements do not,
 * so a missing source table stops the migration with an error.
 */
package app.remote

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * With no arguments the instance covers version 3 to 4 and runs variant 1. The from and to values
 * only go to Migration, so the caller must pair each variant with the versions whose schema it
 * expects.
 */
class DatabaseMigration(
    from: Int = 3,
    to: Int = 4,
    private val variant: Int = 1,
) : Migration(from, to) {

    /**
     * Room calls this while upgrading across from→to. Variant 0 creates page_download, 1 splits
     * chapters and pages and reshapes several tables, 2 rebuilds read_history, and any other
     * value, negatives included, adds two comic columns.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (variant) {
            0 -> createPageDownloadTable(database)
            1 -> migrateToChapterAndPageTables(database)
            // The rebuild turns a NULL chapterIdx into -1 because SQLite treats NULLs as distinct
            // in a unique index, so only with -1 does a row without a chapter count toward (uid,
            // mangaId, chapterIdx) uniqueness. Dropping the old table also drops the (uid,
            // mangaId) index from variant 1, so one row per chapter is now allowed: uid u and
            // manga m may hold rows for chapters 2 and 5, while a second row for chapter 2 is
            // rejected.
            2 -> rebuildReadHistory(database)
            else -> {
                // SQLite needs a non-null default when ALTER TABLE adds a NOT NULL column, so
                // every existing comic row gets '' for authorId and avatar.
                database.execSQL("ALTER TABLE `comic` ADD COLUMN `authorId` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `comic` ADD COLUMN `avatar` TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    /**
     * Reconstruye read_history:
     * - chapterIdx pasa a ser NOT NULL con DEFAULT -1
     * - índice UNIQUE sobre (uid, mangaId, chapterIdx)
     */
    private fun rebuildReadHistory(database: SupportSQLiteDatabase) {
        // 1. Crear la tabla nueva con el schema objetivo
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_read_history` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`uid` TEXT NOT NULL, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`chapterIdx` INTEGER NOT NULL DEFAULT -1, " +
                    "`pageIdx` INTEGER, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )

        // 2. Copiar datos de la tabla vieja
        // A null chapterIdx is copied as -1: an explicit NULL would not take the column's DEFAULT.
        database.execSQL(
            "INSERT INTO `_new_read_history` " +
                    "(`id`, `uid`, `mangaId`, `chapterIdx`, `pageIdx`, `updateTime`, `createTime`) " +
                    "SELECT `id`, `uid`, `mangaId`, IFNULL(`chapterIdx`, -1), `pageIdx`, `updateTime`, `createTime` " +
                    "FROM `read_history`"
        )

        // 3. Drop tabla vieja
        database.execSQL("DROP TABLE `read_history`")

        // 4. Renombrar
        database.execSQL("ALTER TABLE `_new_read_history` RENAME TO `read_history`")

        // 5. Crear índice UNIQUE
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_read_history_uid_mangaId_chapterIdx` " +
                    "ON `read_history` (`uid`, `mangaId`, `chapterIdx`)"
        )
    }

    /**
     * Cambios:
     * - chapter_history se sustituye por las tablas chapter y page
     * - nuevas tablas read_history, purchase_record y favourite_record
     * - comic: añadida columna vipBook, create_time/update_time renombradas
     * - page_download pasa a download_record con columna uid
     */
    private fun migrateToChapterAndPageTables(database: SupportSQLiteDatabase) {
        // ── chapter_history → chapter + page ──────────────────────────────────
        database.execSQL("DROP TABLE `chapter_history`")

        // chapter_history is dropped just before this without copying, so none of its rows reach
        // chapter or page and both new tables start empty.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `chapter` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`chapterIdx` INTEGER NOT NULL, " +
                    "`chapterName` TEXT NOT NULL, " +
                    "`chapterType` TEXT NOT NULL, " +
                    "`chapterPrices` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )
        // Allows one chapter row per (mangaId, chapterIdx); a second insert with the same pair
        // violates the index.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chapter_mangaId_chapterIdx` ON `chapter` (`mangaId`, `chapterIdx`)")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `page` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`chapterIdx` INTEGER NOT NULL, " +
                    "`pageIdx` INTEGER NOT NULL, " +
                    "`pageUrl` TEXT NOT NULL, " +
                    "`localUrl` TEXT, " +
                    "`fileLength` INTEGER NOT NULL, " +
                    "`downloadStatus` TEXT NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )
        // Page rows are keyed by manga, chapter and page index together. localUrl is the only
        // nullable column, so it may be absent while every other field is required.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_page_mangaId_chapterIdx_pageIdx` ON `page` (`mangaId`, `chapterIdx`, `pageIdx`)")

        // ── read_history: índice único (uid, mangaId) ─────────────────────────
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `read_history` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`uid` TEXT NOT NULL, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`chapterIdx` INTEGER, " +
                    "`pageIdx` INTEGER, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )
        // Both statements use IF NOT EXISTS, so an existing read_history table keeps its own
        // columns, and the index build fails if that table already holds two rows for one (uid,
        // mangaId).
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_read_history_uid_mangaId` ON `read_history` (`uid`, `mangaId`)")

        // ── purchase_record ───────────────────────────────────────────────────
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `purchase_record` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`uid` TEXT NOT NULL, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`purchasedChapterIdx` TEXT NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )
        // The unique index allows one purchase row per user and manga, so whatever chapter data a
        // pair has must fit in the single TEXT value purchasedChapterIdx.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_purchase_record_uid_mangaId` ON `purchase_record` (`uid`, `mangaId`)")

        // ── favourite_record ──────────────────────────────────────────────────
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `favourite_record` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`uid` TEXT NOT NULL, " +
                    "`isLike` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )
        // The key order here is mangaId then uid, unlike the uid-first indexes above, and the
        // index name follows that order.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favourite_record_mangaId_uid` ON `favourite_record` (`mangaId`, `uid`)")

        // ── comic: añadir vipBook + renombrar create_time/update_time ─────────
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_comic` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`cover` TEXT NOT NULL, " +
                    "`author` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`sketch` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, " +
                    "`vipBook` INTEGER NOT NULL DEFAULT false, " +
                    "`createTime` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL)"
        )
        // Columns are matched by position, so the old create_time lands in createTime and
        // update_time in updateTime. vipBook is left out, so each copied row takes its default,
        // false, which SQLite stores as 0.
        database.execSQL(
            "INSERT INTO `_new_comic` " +
                    "(`id`, `mangaId`, `name`, `cover`, `author`, `description`, `sketch`, `category`, `createTime`, `updateTime`) " +
                    "SELECT `id`, `mangaId`, `name`, `cover`, `author`, `description`, `sketch`, `category`, `create_time`, `update_time` " +
                    "FROM `comic`"
        )
        // The old table must be dropped before the rename, because the name comic stays taken
        // until then.
        database.execSQL("DROP TABLE `comic`")
        database.execSQL("ALTER TABLE `_new_comic` RENAME TO `comic`")
        // The index on mangaId is built after the rename so that it binds to the final table. If
        // the copied rows hold a duplicate mangaId, creating the index fails.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_comic_mangaId` ON `comic` (`mangaId`)")

        // ── page_download → download_record: sin pageUrl/longitudes/estado, con uid ─────
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_download_record` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`chapterIdx` INTEGER NOT NULL, " +
                    "`pageIdx` INTEGER NOT NULL, " +
                    "`uid` TEXT NOT NULL DEFAULT '<unknown>', " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )
        // uid is left out of the copy, so every migrated row gets '<unknown>'. pageUrl,
        // downloadedLength, targetLength and downloadStatus have no column in the new table and
        // are discarded.
        database.execSQL(
            "INSERT INTO `_new_download_record` " +
                    "(`id`, `mangaId`, `chapterIdx`, `pageIdx`, `updateTime`, `createTime`) " +
                    "SELECT `id`, `mangaId`, `chapterIdx`, `pageIdx`, `updateTime`, `createTime` " +
                    "FROM `page_download`"
        )
        database.execSQL("DROP TABLE `page_download`")
        database.execSQL("ALTER TABLE `_new_download_record` RENAME TO `download_record`")
        // page_download was unique on (mangaId, chapterIdx, pageIdx), and all copied rows share
        // one uid, so adding uid to the key cannot create duplicates among migrated rows. Later
        // rows may repeat a page under different users.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_record_mangaId_chapterIdx_pageIdx_uid` ON `download_record` (`mangaId`, `chapterIdx`, `pageIdx`, `uid`)")
    }

    /**
     * Crea la tabla page_download con su índice UNIQUE.
     */
    private fun createPageDownloadTable(database: SupportSQLiteDatabase) {
        // Variant 0 creates a table instead of altering one. IF NOT EXISTS leaves an existing
        // page_download table and its columns untouched.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `page_download` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`mangaId` TEXT NOT NULL, " +
                    "`chapterIdx` INTEGER NOT NULL, " +
                    "`pageIdx` INTEGER NOT NULL, " +
                    "`pageUrl` TEXT NOT NULL, " +
                    "`downloadedLength` INTEGER NOT NULL, " +
                    "`targetLength` INTEGER NOT NULL, " +
                    "`downloadStatus` TEXT NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL)"
        )

        // ── índice UNIQUE ────────────────────────────────────────────────────────
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS " +
                    "`index_page_download_mangaId_chapterIdx_pageIdx` " +
                    "ON `page_download` (`mangaId`, `chapterIdx`, `pageIdx`)"
        )
    }
}
