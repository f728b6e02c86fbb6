// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (not served for the JVM): the database
// a migration writes to.
package androidx.sqlite.db

interface SupportSQLiteDatabase {
    fun execSQL(sql: String)
}
