package migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * User database 5 to 6. Adds the users' note on when their credits expire.
 */
public final class FirstUserMigration extends androidx.room.migration.Migration {
    public FirstUserMigration() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `users` ADD COLUMN `credits_expire_message` TEXT DEFAULT NULL");
    }
}
