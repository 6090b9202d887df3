package app.storage.search;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import cz.ixlatia.storage.room.converters.DateConverter;

import dbstatement.BoundStatement;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
    public final DateConverter __dateConverter;
    public final RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfSearch;
    public final SharedSQLiteStatement __preparedStmtOfTrimToLimit;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public SearchHistoryDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__dateConverter = new DateConverter();
        this.__insertionAdapterOfSearch = new androidx.room.EntityInsertionAdapter(db) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so a zero id is stored as unset. OR
                // REPLACE overwrites a row whose key already exists.
                return "INSERT OR REPLACE INTO `search` (`id`,`search_phrase`,`updated`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(BoundStatement statement, Object entity) {
                statement.bindLong(1, 0L);
                statement.bindNull(2);
                // A null timestamp is bound as SQL NULL instead of a number.
                Long _tmp = DateConverter.toTimestamp(null);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
            }
        };
        new SearchDeleteAdapter(db);
        this.__preparedStmtOfTrimToLimit = new TrimSearchQuery(db);
        this.__preparedStmtOfClearAll = new ClearSearchQuery(db);
    }

    @Override
    public void trimToLimit() {
        // The statement is taken before m() and handed back through d() in finally, so it is
        // returned even if the delete throws. A() runs only after the delete succeeds.
        this.__db.assertNotSuspendingTransaction();
        BoundStatement stmt = this.__preparedStmtOfTrimToLimit.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfTrimToLimit.release(stmt);
        }
    }

    @Override
    public void clearAll() {
        // Same sequence as trimToLimit, applied to the clear statement.
        this.__db.assertNotSuspendingTransaction();
        BoundStatement stmt = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(stmt);
        }
    }
}
