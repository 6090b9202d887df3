/*
 * Turns every row of a prepared Room query on the DAO's database into a list of CacheItem in
 * cursor order; call may be invoked repeatedly on the same statement.
 */
package cz.ixlatia.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetAllCallable implements Callable<List<CacheItem>> {
    public final CacheItemDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetAllCallable(CacheItemDaoImpl cacheItemDaoImpl, RoomSQLiteQuery query) {
        this.dao = cacheItemDaoImpl;
        this.statement = query;
    }

    @Override
    public List<CacheItem> call() throws Exception {
        // Opens the cursor with no result copy and no cancellation signal; the finally block
        // closes it even when a column read throws.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Columns are found by name, so the query must select id, hash, type, value and
            // timeStamp, or this throws IllegalArgumentException.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            // Presized to the row count, so the list need not grow while it fills.
            ArrayList<CacheItem> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row; an empty
            // result yields an empty list, never null.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOrThrow);
                // Null text columns become null rather than being read with getString.
                String hash = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String type = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String value = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                long timeStamp = cursor.getLong(columnIndexOrThrow5);
                // Fails fast if the date converter is missing.
                this.dao.__converter.getClass();
                // timeStamp is epoch milliseconds, so 0 becomes the epoch itself; each row gets
                // its own Date.
                arrayList.add(new CacheItem(id, hash, type, value, new Date(timeStamp)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * call never releases the statement, so it can run more than once; release is called only at
     * finalization.
     */
    public void finalize() {
        this.statement.release();
    }
}
