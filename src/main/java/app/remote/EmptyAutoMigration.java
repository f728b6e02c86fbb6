package app.remote;

import androidx.room.migration.AutoMigrationSpec;

/**
 * 空自动迁移规范
 */
public final class EmptyAutoMigration implements AutoMigrationSpec {
}
