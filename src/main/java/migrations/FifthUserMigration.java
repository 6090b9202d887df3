package migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * User database 9 to 10. Adds the users' reusable-bags flag; stored users start without it.
 */
public final class FifthUserMigration extends androidx.room.migration.Migration {
    public FifthUserMigration() {
        super(9, 10);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `users` ADD COLUMN `reusable_bags` INTEGER NOT NULL DEFAULT 0");
    }
}
