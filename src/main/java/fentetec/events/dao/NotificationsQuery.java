/*
 * Runs the notifications_enabled query it is given and returns the first row's value, or 0 when
 * the table is empty. The query is released after one run, so each instance serves a single call.
 */
package fentetec.events.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class NotificationsQuery implements Callable {
    public final DeviceDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NotificationsQuery(DeviceDaoImpl deviceDaoImpl, RoomSQLiteQuery query) {
        this.dao = deviceDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        Integer enabled;
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                // getInt turns a NULL column into 0, so enabled is null only when no row exists.
                enabled = Integer.valueOf(cursor.getInt(0));
            } else {
                enabled = null;
            }
            if (enabled != null) {
                return enabled;
            }
            // Boxed to Integer 0, so an empty table and a stored 0 give the same result.
            return 0;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
