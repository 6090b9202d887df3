/*
 * Room deletion adapter that removes the benefit_clubs row matching an entity's user_id and type.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

public final class BenefitClubDeleteQuery extends androidx.room.EntityDeletionOrUpdateAdapter {
    public BenefitClubDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `benefit_clubs` WHERE `user_id` = ? AND `type` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        BenefitClub2 benefitClub = (BenefitClub2) entity;
        statement.bindLong(1, benefitClub.userId);
        // A null type, or a type whose getValue is null, binds NULL; since type = NULL is never
        // true in SQL, such an entity deletes no row.
        String value = benefitClub.type != null ? benefitClub.type.getValue() : null;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
    }
}
