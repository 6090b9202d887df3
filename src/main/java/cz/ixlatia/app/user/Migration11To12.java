/*
 * Room migration from schema 11 to 12 that adds an is_guest flag to users, then rebuilds the table
 * by copying its rows into a new table, dropping the old one and renaming the new one into its
 * place.
 */
package cz.ixlatia.app.user;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import migration.MigrationLock;

public final class Migration11To12 extends androidx.room.migration.Migration {
    public final MigrationLock migrationLock;

    public Migration11To12() {
        super(11, 12);
        this.migrationLock = new MigrationLock();
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `users` ADD COLUMN `is_guest` INTEGER NOT NULL DEFAULT 1");
        // Recreates the users table so that the copied columns keep their new layout
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_users` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `image_url` TEXT, `has_saved_card` INTEGER NOT NULL, `credits` REAL NOT NULL, `credits_expire_message` TEXT, `premium_user_info` TEXT, `user_time_slot_reservation` TEXT, `is_guest` INTEGER NOT NULL DEFAULT 1, `reusable_bags` INTEGER NOT NULL, `salutation` TEXT, PRIMARY KEY(`id`))");
        // is_guest is left out of the column list, so every copied row takes the new table's
        // default of 1.
        database.execSQL("INSERT INTO `_new_users` (`id`,`name`,`email`,`phone`,`image_url`,`has_saved_card`,`credits`,`credits_expire_message`,`premium_user_info`,`user_time_slot_reservation`,`reusable_bags`,`salutation`) SELECT `id`,`name`,`email`,`phone`,`image_url`,`has_saved_card`,`credits`,`credits_expire_message`,`premium_user_info`,`user_time_slot_reservation`,`reusable_bags`,`salutation` FROM `users`");
        // The old table has to be dropped before the rename, because the name users would
        // otherwise still be taken.
        database.execSQL("DROP TABLE `users`");
        database.execSQL("ALTER TABLE `_new_users` RENAME TO `users`");
        timber.log.Timber.Forest.d("Migrated to 12");
    }
}
