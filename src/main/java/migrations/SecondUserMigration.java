package migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * User database 6 to 7. Adds the users' premium membership, stored as JSON text.
 */
public final class SecondUserMigration extends androidx.room.migration.Migration {
    public SecondUserMigration() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `users` ADD COLUMN `premium_user_info` TEXT DEFAULT NULL");
    }
}
