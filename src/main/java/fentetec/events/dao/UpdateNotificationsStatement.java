/*
 * Provides the pooled UPDATE that sets notifications_enabled on every device row, with the new
 * value as its only parameter.
 */
package fentetec.events.dao;

import androidx.room.SharedSQLiteStatement;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

public final class UpdateNotificationsStatement extends SharedSQLiteStatement {
    public UpdateNotificationsStatement(SdkDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE device SET notifications_enabled=?";
    }
}
