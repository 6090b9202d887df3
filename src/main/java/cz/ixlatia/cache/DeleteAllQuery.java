package cz.ixlatia.cache;

import androidx.room.k0_2;

public final class DeleteAllQuery extends k0_2 {
    public DeleteAllQuery(CacheDatabase cacheDatabase) {
        super(cacheDatabase);
    }

    @Override
    public final String c() {
        // SQLite ignores identifier case, so cacheItem names the CacheItem table.
        return "DELETE FROM cacheItem";
    }
}
