package fentetec.events.dao;

import java.util.concurrent.Callable;

public final class SessionEventDeleteAllCallable implements Callable<kotlin.Unit> {
    public final SessionEventDaoImpl daoImpl;

    @Override
    public final kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = daoImpl.deleteQuery.a();
        daoImpl.database.m();
        try {
            _stmt.executeUpdateDelete();
            daoImpl.database.A();
            return kotlin.Unit.INSTANCE;
        } finally {
            daoImpl.database.p();
            daoImpl.deleteQuery.d(_stmt);
        }
    }

    public SessionEventDeleteAllCallable(SessionEventDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }
}
