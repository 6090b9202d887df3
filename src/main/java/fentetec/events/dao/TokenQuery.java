/*
 * Runs the given token query once and returns the first row's token as a String. It returns null
 * if the table is empty or the token is NULL. The query is released afterwards, so each instance
 * serves one call.
 */
package fentetec.events.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class TokenQuery implements Callable {
    public final DeviceDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TokenQuery(DeviceDaoImpl deviceDaoImpl, RoomSQLiteQuery query) {
        this.dao = deviceDaoImpl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        String token;
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            // Both checks are needed: moveToFirst guards against an empty result, and isNull
            // avoids reading a NULL column as a string.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                token = cursor.getString(0);
            } else {
                token = null;
            }
            return token;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
