/*
 * Supplies the reusable SQL that removes all device rows for Room's shared statement pool; it has
 * no parameters to bind.
 */
package fentetec.events.dao;

import androidx.room.SharedSQLiteStatement;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(SdkDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from device";
    }
}
