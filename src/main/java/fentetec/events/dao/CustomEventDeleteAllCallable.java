package fentetec.events.dao;

import java.util.concurrent.Callable;

public final class CustomEventDeleteAllCallable implements Callable<kotlin.Unit> {
    public final CustomEventDaoImpl daoImpl;

    @Override
    public final kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = daoImpl.deleteAllQuery.a();
        daoImpl.database.m();
        try {
            _stmt.executeUpdateDelete();
            daoImpl.database.A();
            return kotlin.Unit.INSTANCE;
        } finally {
            // _stmt goes back to d() in finally, after p(), whether or not N() throws.
            daoImpl.database.p();
            daoImpl.deleteAllQuery.d(_stmt);
        }
    }

    public CustomEventDeleteAllCallable(CustomEventDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }
}
