/*
 * Empties session_events as the Callable behind SessionEventDaoImpl.deleteAllSessionEvents,
 * running the DAO's shared DELETE statement inside an explicit transaction.
 */
package fentetec.events.dao;

import java.util.concurrent.Callable;

public final class SessionEventDeleteAllCallable implements Callable<kotlin.Unit> {
    public final SessionEventDaoImpl daoImpl;

    @Override
    public final kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = daoImpl.deleteQuery.acquire();
        daoImpl.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            daoImpl.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and both steps run even when
            // the delete throws, so the shared statement is always handed back.
            daoImpl.database.endTransaction();
            daoImpl.deleteQuery.release(_stmt);
        }
    }

    public SessionEventDeleteAllCallable(SessionEventDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }
}
