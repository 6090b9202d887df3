/*
 * Runs the history SELECT through the owning DAO's database and maps each cursor row to a
 * SearchHistoryEntity, keeping a NULL phrase or NULL timestamp as null. getAll wraps one instance
 * and calls it for the first read and after each table change.
 */
package app.storage.search;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import cz.ixlatia.storage.room.converters.DateConverter;
import model.items.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class SearchHistoryQuery implements Callable<ArrayList<SearchHistoryEntity>> {
    public final RoomSQLiteQuery roomQuery;
    public final SearchHistoryDaoImpl owner;

    public SearchHistoryQuery(SearchHistoryDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.roomQuery = query;
    }

    /**
     * Releases the query only when the collector reclaims this object, not at the end of
     * call().
     */
    protected void finalize() {
        this.roomQuery.release();
    }

    @Override
    public ArrayList<SearchHistoryEntity> call() {
        Date date;
        Cursor cursor = androidx.room.util.DBUtil.query(this.owner.__db, this.roomQuery, false, null);
        try {
            // Column positions are looked up by name once per call; a missing column throws before
            // any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int phraseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "search_phrase");
            int updatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
            // Sized to the row count; an empty result returns an empty list, not null.
            ArrayList<SearchHistoryEntity> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                String phrase = cursor.isNull(phraseColumn) ? null : cursor.getString(phraseColumn);
                Long timestamp = cursor.isNull(updatedColumn) ? null : cursor.getLong(updatedColumn);
                date = DateConverter.toDate(timestamp);
                items.add(new SearchHistoryEntity(id, phrase, date));
            }
            return items;
        } finally {
            // Closed in finally so the cursor is freed even when reading a row throws.
            cursor.close();
        }
    }
}
