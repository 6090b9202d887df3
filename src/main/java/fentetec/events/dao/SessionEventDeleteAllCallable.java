package fentetec.events.dao;

import java.util.concurrent.Callable;

public final class SessionEventDeleteAllCallable implements Callable<kotlin.Unit> {
    public final SessionEventDaoImpl daoImpl;

    @Override
    public final kotlin.Unit call() throws Exception {
        final y4.g_2 _stmt = daoImpl.deleteQuery.a();
        daoImpl.database.m();
        try {
            _stmt.N();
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
