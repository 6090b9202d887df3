package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

/**
 * Deletes the clubs for one user id and type. Two values must be bound.
 */
public final class BenefitClubDeleteQuery extends l_2 {
    public BenefitClubDeleteQuery(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `benefit_clubs` WHERE `user_id` = ? AND `type` = ?";
    }
}
