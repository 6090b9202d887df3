/*
 * Shared Room statement whose query deletes every row of benefit_clubs;
 * BenefitClubDaoImpl.deleteAll acquires it, runs it and releases it.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BenefitClubClearQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM benefit_clubs";
    }

    public BenefitClubClearQuery(RoomDatabase database) {
        super(database);
    }
}
