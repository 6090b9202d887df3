/*
 * Implements SessionEventDao over a Room database, storing SessionEvent rows in session_events in
 * the same way CustomEventDaoImpl handles custom events. Each suspending method passes a Callable
 * to CoroutinesRoom.execute. Inserts use the shared SessionEventInsertAdapter and the bulk delete
 * uses the shared SessionEventDeleteAllQuery, both created once in the constructor on the same
 * database. Reads build a fresh query for SessionEventQueryCallable on each call.
 */
package fentetec.events.dao;

import android.os.CancellationSignal;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import app.events.model.SessionEvent;

public final class SessionEventDaoImpl implements SessionEventDao {
    public final androidx.room.RoomDatabase database;

    public final SessionEventInsertAdapter insertionAdapter;

    public final SessionEventDeleteAllQuery deleteQuery;

    @Override
    public final Object insertSessionEvents(final List<SessionEvent> events, kotlin.coroutines.Continuation<? super kotlin.Unit> dco_continuation) {
        // The whole list is inserted in one explicit transaction; if the adapter throws,
        // endTransaction runs without the success mark and none of the events are kept.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() throws Exception {
                SessionEventDaoImpl dao = SessionEventDaoImpl.this;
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
    public final Object getAllSessionEvents(kotlin.coroutines.Continuation<? super List<SessionEvent>> dco_continuation) {
        // The query has no bind arguments. Rows come back in ascending date order, read outside a
        // transaction and cancellable through the signal.
        final androidx.room.RoomSQLiteQuery __statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM session_events ORDER BY date ASC", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final SessionEventQueryCallable _callable = new SessionEventQueryCallable(SessionEventDaoImpl.this, __statement);
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, (kotlin.coroutines.Continuation) dco_continuation);
    }

    @Override
    public final Object deleteAllSessionEvents(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation_1) {
        // The callable opens its own transaction around the shared DELETE statement.
        final SessionEventDeleteAllCallable _callable = new SessionEventDeleteAllCallable(SessionEventDaoImpl.this);
        return androidx.room.CoroutinesRoom.execute(database, true, _callable, continuation_1);
    }

    public SessionEventDaoImpl(final SdkDatabase sdkDatabase) {
        super();
        this.database = sdkDatabase;
        this.insertionAdapter = new SessionEventInsertAdapter(this, sdkDatabase);
        this.deleteQuery = new SessionEventDeleteAllQuery(sdkDatabase);
    }

    @Override
    public final Object removeAllEvents(kotlin.coroutines.Continuation<? super List<SessionEvent>> continuation_1) {
        // withTransaction runs SessionEventDaoFunction for this DAO inside one database
        // transaction, and the continuation receives that function's List result.
        return androidx.room.RoomDatabaseKt.withTransaction(database, new SessionEventDaoFunction(SessionEventDaoImpl.this), continuation_1);
    }
}
