/*
 * Writes one notifications_enabled value to every device row inside a transaction, using the DAO's
 * shared update statement, and returns Unit.
 */
package fentetec.events.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateNotificationsCallable implements Callable {
    public final DeviceDaoImpl dao;
    public final int enabled;

    public UpdateNotificationsCallable(DeviceDaoImpl deviceDaoImpl, int enabled) {
        this.dao = deviceDaoImpl;
        this.enabled = enabled;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateNotificationsStatement.acquire();
        // The value is bound before the transaction begins; because the statement comes from the
        // pool, it is released in finally whatever the outcome.
        statement.bindLong(1, this.enabled);
        this.dao.db.beginTransaction();
        try {
            // With no WHERE clause every row changes; on an empty table nothing changes and the
            // call still succeeds.
            statement.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            this.dao.updateNotificationsStatement.release(statement);
        }
    }
}
