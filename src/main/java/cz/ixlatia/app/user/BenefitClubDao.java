/*
 * Room DAO contract for benefit club rows: findClubs streams the clubs for one user and type,
 * deleteAll empties the table, and insertBenefitClubs clears the table and then inserts.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import app.checkout.model.BenefitClubType;

public abstract class BenefitClubDao {
    // Replaces all stored clubs with the given ones.
    public void insertBenefitClubs(List<BenefitClub2> list) throws JsonProcessingException {
        deleteAll();
        // The cast requires this object to be a BenefitClubDaoImpl, so that it can reach that
        // class's database and insertion adapter. Any other subclass throws ClassCastException
        // here, after deleteAll has already emptied the table.
        BenefitClubDaoImpl impl = (BenefitClubDaoImpl) this;
        RoomDatabase database = impl.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            impl.__insertionAdapterOfBenefitClub.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public abstract io.reactivex.Flowable findClubs(long userId, BenefitClubType clubType);

    public abstract void deleteAll();
}
