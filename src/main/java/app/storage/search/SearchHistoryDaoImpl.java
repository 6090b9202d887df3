/*
 * Room-backed search history. Saving a phrase inserts or replaces a row stamped with the current
 * time, then trims the table to its ten most recent rows; clearing deletes every row. Reading
 * streams the rows newest first and runs the query again whenever the table changes. All methods
 * share one RoomDatabase and the statements prepared once in the constructor. Each write runs in
 * its own transaction and asserts it is not inside a suspending transaction.
 */
package app.storage.search;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import cz.ixlatia.storage.room.converters.DateConverter;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import java.util.List;
import java.util.Set;
import model.items.SearchHistoryEntity;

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
            public String createQuery() {
                // nullif stores an id of 0 as NULL, so a new entity built with id 0 does not write
                // 0 as its key.
                return "INSERT OR REPLACE INTO `search` (`id`,`search_phrase`,`updated`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                SearchHistoryEntity item = (SearchHistoryEntity) entity;
                statement.bindLong(1, item.getId());
                // A null phrase or a null converted date is bound as SQL NULL rather than passed
                // to bindString or bindLong.
                if (item.getSearchPhrase() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getSearchPhrase());
                }
                Long _tmp = DateConverter.toTimestamp(item.getUpdated());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
            }
        };
        new SearchDeleteAdapter(db);
        // Prepared once and reused: each use acquires the compiled statement and must release it
        // afterwards.
        this.__preparedStmtOfTrimToLimit = new TrimSearchQuery(db);
        this.__preparedStmtOfClearAll = new ClearSearchQuery(db);
    }

    @Override
    public Flowable<List<SearchHistoryEntity>> getAll() {
        // One query object per getAll call, reused by every re-read of every subscription to the
        // returned Flowable.
        SearchHistoryQuery query = new SearchHistoryQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM search ORDER BY updated DESC", 0));
        // The list is read again each time the search table changes, until the subscriber cancels.
        return Flowable.<List<SearchHistoryEntity>>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("search") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    // Once the subscriber cancels, invalidations no longer run the query; with
                    // LATEST backpressure a slow subscriber only receives the newest list.
                    if (!emitter.isCancelled()) {
                        emitter.onNext(query.call());
                    }
                }
            };
            // The observer is registered before the first read, so a change made between the two
            // still triggers a fresh read instead of being lost.
            __db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(query.call());
        }, BackpressureStrategy.LATEST)
                // Room reads off the main thread: on its query executor, as its own Rx queries do
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(__db.getQueryExecutor()));
    }

    @Override
    public boolean saveSearchPhrase(String phrase) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The unique phrase index makes OR REPLACE move a repeated phrase to now.
            __insertionAdapterOfSearch.insert(new SearchHistoryEntity(0L, phrase, new java.util.Date()));
            // Trimming runs inside the save transaction, so if it throws, the success mark is
            // never set and endTransaction rolls back the insert too. Example: with ten rows
            // stored, saving a new phrase makes eleven, and the trim deletes the oldest.
            trimToLimit();
            this.__db.setTransactionSuccessful();
            // Returns true on every normal exit; failures surface as exceptions.
            return true;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void trimToLimit() {
        // The statement is acquired before the transaction and released in finally, so it is
        // returned even if the delete throws. The transaction is marked successful only after the delete.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfTrimToLimit.acquire();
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
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            // Same acquire, transaction and release order as trimToLimit; the deleted-row count is
            // discarded.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(stmt);
        }
    }
}
