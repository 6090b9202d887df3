package migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * User database 12 to 13. Adds the benefit_clubs table (one row per user and club type), removed with its user.
 */
public final class SixthUserMigration extends androidx.room.migration.Migration {
    public SixthUserMigration() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `benefit_clubs` (`user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `active` INTEGER NOT NULL, `expires` INTEGER, PRIMARY KEY(`user_id`, `type`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_benefit_clubs_user_id` ON `benefit_clubs` (`user_id`)");
    }
}
