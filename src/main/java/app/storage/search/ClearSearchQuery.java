/*
 * Shared Room statement deleting every search row; clearAll acquires, runs and releases it in a
 * transaction.
 */
package app.storage.search;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ClearSearchQuery extends SharedSQLiteStatement {
    protected ClearSearchQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM search";
    }
}
