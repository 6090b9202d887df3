/*
 * Provides the pooled UPDATE that overwrites the token on every device row, with the new token as
 * its only parameter.
 */
package fentetec.events.dao;

import androidx.room.SharedSQLiteStatement;

import com.fentetec.mobile.sdk.internal.database.SdkDatabase;

public final class UpdateTokenStatement extends SharedSQLiteStatement {
    public UpdateTokenStatement(SdkDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE device SET token=?";
    }
}
