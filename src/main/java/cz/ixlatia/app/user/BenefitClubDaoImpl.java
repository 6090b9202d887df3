/*
 * Implements BenefitClubDao over the benefit_clubs table with Room. The constructor builds an
 * insertion adapter that binds user_id, type, active and expires, plus a shared delete-all
 * statement. insertBenefitClubs runs the base delete-then-insert inside one outer transaction.
 * findClubs binds a user id and a type into a query and hands it to RxRoom to get a Flowable tied
 * to the table.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.fasterxml.jackson.core.JsonProcessingException;

import cz.ixlatia.storage.room.converters.DateConverter;

import java.util.List;

import app.checkout.model.BenefitClubType;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BenefitClubDaoImpl extends BenefitClubDao {
    public final ClubTypeConverter clubTypeConverter = new ClubTypeConverter();
    public final DateConverter dateConverter = new DateConverter();
    public final RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter __insertionAdapterOfBenefitClub;
    public final BenefitClubClearQuery __preparedStmtOfDeleteAll;

    public BenefitClubDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBenefitClub = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that collides with an existing key or unique constraint
                // replaces the stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `benefit_clubs` (`user_id`,`type`,`active`,`expires`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                BenefitClub2 benefitClub = (BenefitClub2) entity;
                statement.bindLong(1, benefitClub.userId);
                BenefitClubType type = benefitClub.type;
                // A null type and a type whose getValue is null both end up as SQL NULL in the
                // type column.
                String value = type != null ? type.getValue() : null;
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(3, benefitClub.active ? 1L : 0L);
                // The expiry date is stored as a DateConverter timestamp; a null date is stored as
                // 0, which reads back as null.
                Long timestamp = DateConverter.toTimestamp(benefitClub.expires);
                if (timestamp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, timestamp);
                }
            }
        };
        new BenefitClubDeleteQuery(database);
        this.__preparedStmtOfDeleteAll = new BenefitClubClearQuery(database);
    }

    @Override // cz.ixlatia.app.user.BenefitClubDao
    public final void insertBenefitClubs(final List<BenefitClub2> list) throws JsonProcessingException {
        // deleteAll and the insert inside the base method each open nested transactions. If the
        // insert throws, this endTransaction runs without success and the delete rolls back too,
        // which keeps the previous clubs.
        this.__db.beginTransaction();
        try {
            super.insertBenefitClubs(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // cz.ixlatia.app.user.BenefitClubDao
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; release in the finally block returns it
        // even when the delete throws, so later calls can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override // cz.ixlatia.app.user.BenefitClubDao
    public final io.reactivex.Flowable findClubs(long userId, BenefitClubType clubType) {
        RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM benefit_clubs WHERE user_id = ? AND type = ?", 2);
        query.bindLong(1, userId);
        // A null clubType binds NULL, and type = NULL is never true in SQL, so such a query
        // matches no rows.
        String value = clubType != null ? clubType.getValue() : null;
        if (value == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, value);
        }
        // RxRoom re-runs the callable whenever benefit_clubs is invalidated, so each later insert
        // or delete on the table leads to a fresh emission.
        String[] tables = {"benefit_clubs"};
        UserSubscriptionQuery callable = new UserSubscriptionQuery(this, query);
        return androidx.room.RxRoom.createFlowable(this.__db, tables, callable);
    }
}
