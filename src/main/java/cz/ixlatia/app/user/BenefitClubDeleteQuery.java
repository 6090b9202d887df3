package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

/**
 * Deletes the clubs for one user id and type. Two values must be bound.
 */
public final class BenefitClubDeleteQuery extends androidx.room.EntityDeletionOrUpdateAdapter {
    public BenefitClubDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `benefit_clubs` WHERE `user_id` = ? AND `type` = ?";
    }
}
