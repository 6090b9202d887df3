/*
 * Sets the token column of every device row to the given value in one transaction, reusing the
 * DAO's pooled update statement, and returns Unit.
 */
package fentetec.events.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateTokenCallable implements Callable {
    public final DeviceDaoImpl dao;
    public final String token;

    public UpdateTokenCallable(DeviceDaoImpl deviceDaoImpl, String token) {
        this.dao = deviceDaoImpl;
        this.token = token;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateTokenStatement.acquire();
        String token = this.token;
        // A null token clears the column to NULL instead of failing the bind.
        if (token == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, token);
        }
        this.dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            // Released after the transaction ends, even when the update throws, so the shared
            // statement is never left checked out.
            this.dao.updateTokenStatement.release(statement);
        }
    }
}
