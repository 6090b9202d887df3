/*
 * Room shared statement whose SQL deletes every row of the cacheItem table, taking no arguments.
 */
package cz.ixlatia.cache;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(CacheDatabase cacheDatabase) {
        super(cacheDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cacheItem";
    }
}
