package migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * User database 8 to 9. Adds the labels table (one row per user and label), removed with its user.
 */
public final class FourthUserMigration extends androidx.room.migration.Migration {
    public FourthUserMigration() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`user_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `label`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_labels_user_id` ON `labels` (`user_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_labels_label` ON `labels` (`label`)");
    }
}
