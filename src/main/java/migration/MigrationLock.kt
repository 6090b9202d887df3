package migration

import androidx.room.migration.AutoMigrationSpec

/**
 * The spec of the user database's automatic 11 to 12 migration (Migration11To12 holds one); its
 * post-migration step is the log line that migration writes.
 */
class MigrationLock : AutoMigrationSpec
