/*
 * Inserts one DeviceData inside a transaction through the DAO's shared insert-or-replace adapter,
 * and returns Unit once the transaction commits.
 */
package fentetec.events.dao;

import app.events.model.DeviceData;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SaveDeviceCallable implements Callable {
    public final DeviceDaoImpl dao;
    public final DeviceData device;

    public SaveDeviceCallable(DeviceDaoImpl deviceDaoImpl, DeviceData deviceData) {
        this.dao = deviceDaoImpl;
        this.device = deviceData;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.db.beginTransaction();
        try {
            DeviceInsertAdapter adapter = this.dao.insertAdapter;
            // The inner try returns the statement to the adapter right after use, before the
            // transaction is marked successful or ended.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, this.device);
                statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            // Reached only if executeInsert did not throw; otherwise endTransaction rolls the
            // insert back and the exception propagates.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
