package migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * User database 7 to 8. Adds the users' delivery-slot reservation, stored as JSON text.
 */
public final class ThirdUserMigration extends androidx.room.migration.Migration {
    public ThirdUserMigration() {
        super(7, 8);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `users` ADD COLUMN `user_time_slot_reservation` TEXT DEFAULT NULL");
    }
}
