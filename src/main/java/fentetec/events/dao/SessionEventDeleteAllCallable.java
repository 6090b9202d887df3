package fentetec.events.dao;

import java.util.concurrent.Callable;

public final class SessionEventDeleteAllCallable implements Callable<xs.o_2> {
    public final SessionEventDaoImpl daoImpl;

    @Override
    public final xs.o_2 call() throws Exception {
        final y4.g_2 _stmt = daoImpl.deleteQuery.a();
        daoImpl.database.m();
        try {
            _stmt.N();
            daoImpl.database.A();
            return xs.o_2.a;
        } finally {
            daoImpl.database.p();
            daoImpl.deleteQuery.d(_stmt);
        }
    }

    public SessionEventDeleteAllCallable(SessionEventDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }
}
