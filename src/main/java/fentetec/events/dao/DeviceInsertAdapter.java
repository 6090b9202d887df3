/*
 * Maps a DeviceData onto the three positional parameters of an insert-or-replace into the device
 * table, for use through Room's insertion adapter. Null strings become SQL NULL.
 */
package fentetec.events.dao;


import app.events.model.DeviceData;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public DeviceInsertAdapter(SdkDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `device` (`device_id`,`token`,`notifications_enabled`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // obj must be a DeviceData; any other type fails here with ClassCastException.
        DeviceData deviceData = (DeviceData) obj;
        String deviceId = deviceData.getDevice_id();
        if (deviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceId);
        }
        String token = deviceData.getToken();
        if (token == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, token);
        }
        // Always bound as a number, so this adapter never writes NULL to notifications_enabled.
        statement.bindLong(3, deviceData.getNotifications_enabled());
    }
}
