/*
 * Implements DeviceDao over the device table with Room, exposing each operation as a suspend call
 * that takes a Continuation. Writes go through CoroutinesRoom.execute with the transaction flag
 * set and hand the work to small Callable classes, which borrow the shared statements or the
 * insert adapter held in this object's fields. Reads acquire a RoomSQLiteQuery, run it through
 * CoroutinesRoom.execute with a CancellationSignal, and release it in a finally block.
 * createOrReplaceDevice instead wraps a function object in withTransaction. The fields are built
 * once in the constructor and shared by every callable created from this instance.
 */
package fentetec.events.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import app.events.model.DeviceData;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;


import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class DeviceDaoImpl implements DeviceDao {
    public final DeleteAllStatement deleteAllStatement;
    public final DeviceInsertAdapter insertAdapter;
    public final UpdateNotificationsStatement updateNotificationsStatement;
    /**
     * Typed as RoomDatabase although the constructor receives SdkDatabase; the callables in this
     * package read it directly to begin and end transactions.
     */
    public final RoomDatabase db;
    public final UpdateTokenStatement updateTokenStatement;

    /**
     * Each statement holder is built against the same database that the callables later open
     * transactions on.
     */
    public DeviceDaoImpl(SdkDatabase __db) {
        this.db = __db;
        this.insertAdapter = new DeviceInsertAdapter(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
        this.updateTokenStatement = new UpdateTokenStatement(__db);
        this.updateNotificationsStatement = new UpdateNotificationsStatement(__db);
    }

    @Override
    public final Object createOrReplaceDevice(final DeviceData deviceData, Continuation<? super Unit> continuation) {
        // withTransaction runs the function inside one transaction, so whatever
        // DeviceCreateOrReplaceFunction writes commits or rolls back together.
        return androidx.room.RoomDatabaseKt.withTransaction(this.db, new DeviceCreateOrReplaceFunction(this, deviceData), continuation);
    }

    @Override
    public final Object store(final DeviceData deviceData, Continuation<? super Unit> continuation) {
        // The true flag marks this as a transactional write; the insert itself is done by
        // SaveDeviceCallable through the shared insert adapter.
        return CoroutinesRoom.execute(this.db, true, new SaveDeviceCallable(this, deviceData), continuation);
    }

    @Override
    public final Object setNotificationsEnabled(final int i, Continuation<? super Unit> continuation) {
        // The int is stored unchanged in notifications_enabled on every device row, because the
        // UPDATE has no WHERE clause.
        return CoroutinesRoom.execute(this.db, true, new UpdateNotificationsCallable(this, i), continuation);
    }

    @Override
    public final Object getDeviceId(Continuation<? super String> continuation) {
        // The query takes no parameters, hence the argument count 0; LIMIT 1 means only the first
        // row SQLite returns is read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT device_id FROM device LIMIT 1", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                // The false argument leaves the cursor uncopied, and the null means no
                // cancellation signal is passed to the query itself.
                Cursor cursor = androidx.room.util.DBUtil.query(DeviceDaoImpl.this.db, query, false, null);
                try {
                    // Returns null both when the table is empty and when the first row's device_id
                    // is NULL, so a caller cannot tell the two cases apart.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                } finally {
                    // Closing the cursor and releasing the query in finally returns the query to
                    // Room's pool even if reading fails; the query must not be used after release.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getToken(Continuation<? super String> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT token FROM device LIMIT 1", 0);
        // TokenQuery takes over the query and releases it after its single read.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new TokenQuery(this, query), continuation);
    }

    @Override
    public final Object getNotificationsEnabled(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT notifications_enabled FROM device LIMIT 1", 0);
        // NotificationsQuery turns an empty table into 0 instead of null.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new NotificationsQuery(this, query), continuation);
    }

    @Override
    public final Object clearDevices(Continuation<? super Unit> continuation) {
        // Removes every device row; ClearDevicesCallable runs the delete in its own transaction.
        return CoroutinesRoom.execute(this.db, true, new ClearDevicesCallable(this), continuation);
    }

    @Override
    public final Object updateToken(final String token, Continuation<? super Unit> continuation) {
        // A null token is bound as SQL NULL, and the update applies to all device rows.
        return CoroutinesRoom.execute(this.db, true, new UpdateTokenCallable(this, token), continuation);
    }

    @Override
    public final Object findDeviceById(final String deviceId, Continuation<? super DeviceData> continuation) {
        // LIKE is used instead of =, so % and _ in deviceId act as wildcards, and SQLite's default
        // LIKE ignores ASCII case; for example "ab%" matches a stored "ABC1".
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE device_id LIKE ?", 1);
        // A null id binds NULL, and LIKE NULL matches no row, so the call then returns null.
        if (deviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, deviceId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                DeviceData device = null;
                String foundDeviceId;
                String token;
                Cursor cursor = androidx.room.util.DBUtil.query(DeviceDaoImpl.this.db, query, false, null);
                try {
                    // Looking the columns up by name makes the read independent of the column
                    // order that SELECT * returns, and it throws if any of the three columns is
                    // missing.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "notifications_enabled");
                    // Only the first matching row is mapped; when nothing matches, device stays
                    // null and null is returned.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(columnIndexOrThrow)) {
                            foundDeviceId = null;
                        } else {
                            foundDeviceId = cursor.getString(columnIndexOrThrow);
                        }
                        if (cursor.isNull(columnIndexOrThrow2)) {
                            token = null;
                        } else {
                            token = cursor.getString(columnIndexOrThrow2);
                        }
                        // notifications_enabled is read with getInt, which yields 0 for a NULL
                        // value.
                        device = new DeviceData(foundDeviceId, token, cursor.getInt(columnIndexOrThrow3));
                    }
                    return device;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
