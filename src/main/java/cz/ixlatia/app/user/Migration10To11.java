/*
 * Room migration from schema version 10 to 11 that adds a nullable salutation column to the users
 * table.
 */
package cz.ixlatia.app.user;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration10To11 extends androidx.room.migration.Migration {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `users` ADD COLUMN `salutation` TEXT DEFAULT NULL");
    }
}
