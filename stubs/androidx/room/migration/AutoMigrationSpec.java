// Stand-in for Room's androidx.room.migration.AutoMigrationSpec (Room's runtime is not served for
// the JVM): the hook an automatic schema step calls once it has run.
package androidx.room.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface AutoMigrationSpec {
    default void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
