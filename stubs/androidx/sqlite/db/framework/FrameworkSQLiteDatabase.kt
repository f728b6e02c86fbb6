// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (not served for the JVM):
// SupportSQLiteDatabase over Android's own SQLite.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class FrameworkSQLiteDatabase(private val delegate: SQLiteDatabase) : SupportSQLiteDatabase {
    override fun execSQL(sql: String) = delegate.execSQL(sql)
}
