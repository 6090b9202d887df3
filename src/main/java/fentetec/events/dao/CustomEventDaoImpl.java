/*
 * Implements CustomEventDao over a Room database, storing CustomEvent rows in the custom_events
 * table. Each suspending method hands a Callable to CoroutinesRoom.execute, which runs it on
 * Room's executor and resumes the given continuation with the result. Inserts use the shared
 * CustomEventInsertionAdapter and the bulk delete uses the shared CustomEventDeleteAllQuery, both
 * created once in the constructor on the same database. Reads build a fresh query for
 * CustomEventQueryCallable on each call. EventSource values are stored as their constant names,
 * and convertSourceToKotlinValue maps those names back.
 */
package fentetec.events.dao;

import android.os.CancellationSignal;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import app.events.model.CustomEvent;
import app.events.source.EventSource;

public final class CustomEventDaoImpl implements CustomEventDao {
    /**
     * Also given to the adapter and the delete query below, so every transaction in this class
     * begins and ends on this one database.
     */
    public final androidx.room.RoomDatabase database;

    public final CustomEventInsertionAdapter insertionAdapter;

    public final CustomEventDeleteAllQuery deleteAllQuery;

    @Override
    public final Object insertEvents(final List<CustomEvent> events, kotlin.coroutines.Continuation<? super kotlin.Unit> dco_continuation) {
        // true marks the work as transactional for Room. The explicit begin and end below wrap the
        // whole list, so if insert throws partway, endTransaction runs without
        // setTransactionSuccessful and none of the list is kept.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() throws Exception {
                CustomEventDaoImpl dao = CustomEventDaoImpl.this;
                // __db and __db0 hold the same database object; the transaction is begun on one
                // and ended on the other.
                androidx.room.RoomDatabase __db = dao.database;
                androidx.room.RoomDatabase __db0 = dao.database;
                __db.beginTransaction();
                try {
                    dao.insertionAdapter.insert(events);
                    __db0.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db0.endTransaction();
                }
            }
        }, dco_continuation);
    }

    @Override
    public final Object getAllEvents(kotlin.coroutines.Continuation<? super List<CustomEvent>> dco_continuation) {
        // The query has no bind arguments, hence the count 0; rows come back oldest date first.
        final androidx.room.RoomSQLiteQuery __statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM custom_events ORDER BY date ASC", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final CustomEventQueryCallable _callable = new CustomEventQueryCallable(CustomEventDaoImpl.this, __statement);
        // false runs the read outside a transaction; the signal lets Room cancel the query when
        // the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, (kotlin.coroutines.Continuation) dco_continuation);
    }

    @Override
    public final Object deleteAllEvents(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation_1) {
        final CustomEventDeleteAllCallable _callable = new CustomEventDeleteAllCallable(CustomEventDaoImpl.this);
        // The callable opens its own transaction around the shared DELETE statement.
        return androidx.room.CoroutinesRoom.execute(database, true, _callable, continuation_1);
    }

    public CustomEventDaoImpl(final SdkDatabase sdkDatabase) {
        super();
        this.database = sdkDatabase;
        this.insertionAdapter = new CustomEventInsertionAdapter(this, sdkDatabase);
        this.deleteAllQuery = new CustomEventDeleteAllQuery(sdkDatabase);
    }

    @Override
    public final Object removeAllEvents(kotlin.coroutines.Continuation<? super List<CustomEvent>> continuation_1) {
        // The events are read and removed in one transaction (CustomEventDao.CustomEventDaoDefaults.removeAllEvents).
        return androidx.room.RoomDatabaseKt.withTransaction(database, (kotlin.jvm.functions.Function1) c -> CustomEventDao.CustomEventDaoDefaults.removeAllEvents(CustomEventDaoImpl.this, (kotlin.coroutines.Continuation) c), continuation_1);
    }

    /**
     * Maps a stored source string back to EventSource by exact, case-sensitive name: "SOURCE_GA"
     * gives EventSource.SOURCE_GA, null gives null, and "source_ga" or any other unlisted string
     * throws IllegalArgumentException. The names must match
     * CustomEventInsertionAdapter.convertSourceToDatabaseValue.
     */
    public static EventSource convertSourceToKotlinValue(CustomEventDaoImpl dao, String value) {
        EventSource tmp;
        if (value == null) {
            tmp = null;
        } else {
            switch (value) {
                case "SOURCE_AMPLITUDE":
                    tmp = EventSource.SOURCE_AMPLITUDE;
                    break;
                case "SOURCE_LOCALYTICS":
                    tmp = EventSource.SOURCE_LOCALYTICS;
                    break;
                case "SOURCE_ADOBE":
                    tmp = EventSource.SOURCE_ADOBE;
                    break;
                case "SOURCE_TAPLYTICS":
                    tmp = EventSource.SOURCE_TAPLYTICS;
                    break;
                case "SOURCE_GA":
                    tmp = EventSource.SOURCE_GA;
                    break;
                case "SOURCE_MIXPANEL":
                    tmp = EventSource.SOURCE_MIXPANEL;
                    break;
                case "SOURCE_FLURRY":
                    tmp = EventSource.SOURCE_FLURRY;
                    break;
                case "SOURCE_ST_MOBILE":
                    tmp = EventSource.SOURCE_ST_MOBILE;
                    break;
                default: {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                            + value);
                }
            }
        }
        return tmp;
    }
}
