// Stand-in for Room's androidx.room.migration.Migration (Room's runtime is not served for the
// JVM): one schema step from startVersion to endVersion, run by the app's database helper.
package androidx.room.migration

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(database: SupportSQLiteDatabase)
}
