/*
 * Gives Room-backed access to the users table. Writes go through an INSERT OR REPLACE adapter,
 * which stores premium info and the time-slot reservation as Jackson JSON text, or through two
 * shared DELETE statements, each inside a transaction. getUser reads at most one row synchronously
 * and maps it column by column. observeAllUsers hands the same LIMIT 1 query to UsersCallable for
 * a Flowable that re-runs on users changes. The insert path and both read paths use the two
 * converter fields, so JSON written here is parsed back by the same mappers.
 */
package cz.ixlatia.app.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import app.checkout.model.UserEntity;

import cz.ixlatia.app.user.models.PremiumUserInfo;
import cz.ixlatia.app.user.models.UserTimeSlotReservation;

public final class UsersDaoImpl extends UserDao {
  /**
   * The database that every statement, transaction and cursor here runs against; UsersCallable
   * reads it too.
   */
  public final RoomDatabase __db;

  /**
   * Binds all thirteen users columns in declared order; OR REPLACE overwrites a row that clashes
   * on the table's key.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfUser2;

  /**
   * Its objectMapper serializes premiumUserInfo on insert and parses it back on read, both here
   * and in UsersCallable.
   */
  public final PremiumUserConverter __premiumUserConverter = new PremiumUserConverter();

  /**
   * Plays the same role as the premium converter, for the time-slot reservation column.
   */
  public final UserTimeSlotReservationTypeConverter __userTimeSlotReservationTypeConverter = new UserTimeSlotReservationTypeConverter();

  public final UsersDeleteAllQuery __preparedStmtOfDeleteAll;

  /**
   * Holds the DELETE with WHERE id != ? that deleteById binds.
   */
  public final UsersDeleteAllExceptQuery __preparedStmtOfDeleteAllExcept;

  public UsersDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser2 = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`email`,`phone`,`image_url`,`has_saved_card`,`credits`,`credits_expire_message`,`premium_user_info`,`user_time_slot_reservation`,`is_guest`,`reusable_bags`,`salutation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        final UserEntity entity = (UserEntity) o;
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.email == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.email);
        }
        if (entity.phone == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.phone);
        }
        if (entity.imageUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.imageUrl);
        }
        // Booleans are stored as 1 or 0, and the readers map any nonzero value back to true.
        final int _tmp = entity.hasSavedCard ? 1 : 0;
        statement.bindLong(6, _tmp);
        // credits is bound as a REAL, and as a primitive it has no NULL branch.
        statement.bindDouble(7, entity.credits);
        if (entity.creditsExpireMessage == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.creditsExpireMessage);
        }
        final String _tmp_1;
        try {
          // Jackson writes a null premiumUserInfo as the JSON text null, which readValue later
          // turns back into null.
          _tmp_1 = __premiumUserConverter.objectMapper.writeValueAsString(entity.premiumUserInfo);
        } catch (JsonProcessingException _e) {
          // sneakyThrow rethrows the checked JsonProcessingException unchanged through bind, whose
          // signature declares no checked exceptions, so the insert fails with it.
          throw sneakyThrow(_e);
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        try {
          // Serialized with the reservation converter's own mapper; a failure takes the same path
          // as above.
          _tmp_2 = __userTimeSlotReservationTypeConverter.objectMapper.writeValueAsString(entity.userTimeSlotReservation);
        } catch (JsonProcessingException _e) {
          throw sneakyThrow(_e);
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final int _tmp_3 = entity.isGuestUser ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = entity.reusableBagsActive ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        if (entity.salutation == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.salutation);
        }
      }
    };
    new UsersDeleteAdapter(__db);
    this.__preparedStmtOfDeleteAll = new UsersDeleteAllQuery(__db);
    this.__preparedStmtOfDeleteAllExcept = new UsersDeleteAllExceptQuery(__db);
  }

  @Override
  public void deleteAll() {
    // Room's check that this blocking delete is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be released, and the finally block does so even when the delete
    // throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserEntity getUser() {
    // Checked Jackson exceptions are rethrown without being declared
    try {
      // LIMIT 1 reads at most one row; with several users and no ORDER BY, SQLite decides which
      // one comes back.
      final String _sql = "SELECT * FROM users LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are resolved by name once, and a missing column throws before the row
        // is read.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfHasSavedCard = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_saved_card");
        final int _cursorIndexOfCredits = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
        final int _cursorIndexOfCreditsExpireMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "credits_expire_message");
        final int _cursorIndexOfPremiumUserInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "premium_user_info");
        final int _cursorIndexOfUserTimeSlotReservation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_slot_reservation");
        final int _cursorIndexOfIsGuestUser = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_guest");
        final int _cursorIndexOfReusableBagsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reusable_bags");
        final int _cursorIndexOfSalutation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salutation");
        final UserEntity _result;
        // An empty table gives null rather than an exception.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final boolean _tmpHasSavedCard;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHasSavedCard);
          // 0 gives false, and any other stored integer, such as 1, gives true.
          _tmpHasSavedCard = _tmp != 0;
          final double _tmpCredits;
          _tmpCredits = _cursor.getDouble(_cursorIndexOfCredits);
          final String _tmpCreditsExpireMessage;
          if (_cursor.isNull(_cursorIndexOfCreditsExpireMessage)) {
            _tmpCreditsExpireMessage = null;
          } else {
            _tmpCreditsExpireMessage = _cursor.getString(_cursorIndexOfCreditsExpireMessage);
          }
          final PremiumUserInfo _tmpPremiumUserInfo;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPremiumUserInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPremiumUserInfo);
          }
          __premiumUserConverter.getClass();
          // A NULL column skips Jackson and yields null; malformed text makes readValue throw, and
          // the outer catch passes that on.
          if (_tmp_1 != null) {
            TypeReference _typeRef = new PremiumUserInfoTypeRef();
            _tmpPremiumUserInfo = (PremiumUserInfo)__premiumUserConverter.objectMapper.readValue(_tmp_1, _typeRef);
          } else {
            _tmpPremiumUserInfo = null;
          }
          final UserTimeSlotReservation _tmpUserTimeSlotReservation;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUserTimeSlotReservation)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUserTimeSlotReservation);
          }
          __userTimeSlotReservationTypeConverter.getClass();
          // Same NULL and parse rule, using the reservation converter's mapper.
          if (_tmp_2 != null) {
            TypeReference _typeRef_1 = new UserTimeSlotReservationTypeRef();
            _tmpUserTimeSlotReservation = (UserTimeSlotReservation)__userTimeSlotReservationTypeConverter.objectMapper.readValue(_tmp_2, _typeRef_1);
          } else {
            _tmpUserTimeSlotReservation = null;
          }
          final boolean _tmpIsGuestUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsGuestUser);
          _tmpIsGuestUser = _tmp_3 != 0;
          final boolean _tmpReusableBagsActive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfReusableBagsActive);
          _tmpReusableBagsActive = _tmp_4 != 0;
          final String _tmpSalutation;
          if (_cursor.isNull(_cursorIndexOfSalutation)) {
            _tmpSalutation = null;
          } else {
            _tmpSalutation = _cursor.getString(_cursorIndexOfSalutation);
          }
          // Thirteen arguments in column order; several String fields sit next to each other, so a
          // misordered call would still compile.
          _result = new UserEntity(_tmpId,_tmpName,_tmpEmail,_tmpPhone,_tmpImageUrl,_tmpHasSavedCard,_tmpCredits,_tmpCreditsExpireMessage,_tmpPremiumUserInfo,_tmpUserTimeSlotReservation,_tmpIsGuestUser,_tmpReusableBagsActive,_tmpSalutation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Both steps run even on a parse failure, so the cursor is closed and the pooled query
        // returned before the exception leaves.
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable _throwable) {
      // Errors and runtime exceptions also pass through unchanged; nothing is wrapped.
      throw sneakyThrow(_throwable);
    }
  }

  @Override
  public io.reactivex.Flowable observeAllUsers() {
    // Same single-row SQL as getUser, but the returned Flowable re-runs it through UsersCallable
    // whenever the users table changes.
    final String _sql = "SELECT * FROM users LIMIT 1";
    // Not released here; UsersCallable owns the query from now on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.RxRoom.createFlowable(__db, new String[] {"users"}, new UsersCallable(this, _statement));
  }

  @Override
  public void insert(final UserEntity user) throws JsonProcessingException {
    __db.beginTransaction();
    try {
      // The superclass insert runs inside this transaction, so if it throws, everything it wrote
      // in this call rolls back.
      super.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every user except the one with the given id
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExcept.acquire();
    int _argIndex = 1;
    // The id fills the only placeholder: with id 7, user 7 stays and every other row is removed,
    // and an id absent from the table removes every row.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure.
      __preparedStmtOfDeleteAllExcept.release(_stmt);
    }
  }

  /**
   * Casting to the inferred type parameter T lets a checked exception be thrown without a throws
   * clause, and erasure means the cast is not checked at run time. The RuntimeException return
   * type only allows callers to write throw sneakyThrow(e); the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
