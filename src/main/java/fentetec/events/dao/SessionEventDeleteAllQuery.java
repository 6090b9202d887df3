/*
 * Supplies the shared DELETE statement that empties session_events; Room builds it from
 * createQuery and lends it out through acquire and release.
 */
package fentetec.events.dao;

import androidx.room.SharedSQLiteStatement;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

public final class SessionEventDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM session_events";
    }

    public SessionEventDeleteAllQuery(SdkDatabase database) {
        super(database);
    }
}
