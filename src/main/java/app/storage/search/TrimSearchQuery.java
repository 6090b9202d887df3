/*
 * Shared delete that keeps the ten rows with the latest updated time; with twelve rows, the two
 * oldest are deleted.
 */
package app.storage.search;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class TrimSearchQuery extends SharedSQLiteStatement {
    protected TrimSearchQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM search WHERE id NOT IN (SELECT id FROM search ORDER BY updated DESC LIMIT 10)";
    }
}
