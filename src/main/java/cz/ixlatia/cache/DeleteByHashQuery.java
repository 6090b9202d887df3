/*
 * Room shared statement that deletes the CacheItem rows whose hash equals the one argument bound
 * to its placeholder.
 */
package cz.ixlatia.cache;

import androidx.room.SharedSQLiteStatement;

public final class DeleteByHashQuery extends SharedSQLiteStatement {
    public DeleteByHashQuery(CacheDatabase cacheDatabase) {
        super(cacheDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CacheItem WHERE hash = ?";
    }
}
