/*
 * Base for one schema step between two versions; subclasses make their changes to the given
 * database in migrate.
 */
package app.migration;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public abstract class SchemaMigration {
    public final int startVersion; public final int endVersion;

    public SchemaMigration(int start, int end) {
        this.startVersion = start; endVersion = end;
    }

    public abstract void migrate(FrameworkSQLiteDatabase database);
}
