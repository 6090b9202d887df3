/*
 * Deletes every row of the device table in one write transaction, using the DAO's shared delete
 * statement, and returns Unit when done.
 */
package fentetec.events.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearDevicesCallable implements Callable {
    public final DeviceDaoImpl dao;

    public ClearDevicesCallable(DeviceDaoImpl deviceDaoImpl) {
        this.dao = deviceDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends, so it goes back to the shared pool even when the delete throws.
        SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
        this.dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            this.dao.deleteAllStatement.release(statement);
        }
    }
}
