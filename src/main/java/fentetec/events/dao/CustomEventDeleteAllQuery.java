/*
 * Supplies the shared DELETE statement that empties custom_events; Room builds it from createQuery
 * and lends it out through acquire and release.
 */
package fentetec.events.dao;

import androidx.room.SharedSQLiteStatement;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

public final class CustomEventDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM custom_events";
    }

    public CustomEventDeleteAllQuery(SdkDatabase database) {
        super(database);
    }
}
