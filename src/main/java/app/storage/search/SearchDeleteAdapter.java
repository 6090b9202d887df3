/*
 * Room adapter that deletes one search row matched by its id.
 */
package app.storage.search;

import androidx.room.RoomDatabase;

public final class SearchDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SearchDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `search` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Binds the id to the single placeholder; any entity that is not a SearchHistoryEntity
        // fails the cast.
        statement.bindLong(1, ((model.items.SearchHistoryEntity) entity).getId());
    }
}
