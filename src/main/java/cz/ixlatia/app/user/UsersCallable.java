/*
 * Backs the observeAllUsers Flowable. Each call runs the bound users query and turns every row
 * into a UserEntity with thirteen fields. Plain columns are copied, integer flags become booleans,
 * and the two JSON text columns are parsed by the object mappers of the DAO's converters. Column
 * positions are found by name first, then each row is read field by field in constructor order.
 */
package cz.ixlatia.app.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.fasterxml.jackson.core.type.TypeReference;

import app.checkout.model.UserEntity;

import cz.ixlatia.app.user.models.PremiumUserInfo;
import cz.ixlatia.app.user.models.UserTimeSlotReservation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps users rows to UserEntity exactly as getUser does, so keep both in step when a column changes.
 * The statement stays bound across calls and is released only in finalize.
 */
public final class UsersCallable implements Callable<List<UserEntity>> {
  /**
   * Gives access to the database and to the two JSON converters used for each row.
   */
  public final UsersDaoImpl _dao;

  public final RoomSQLiteQuery _statement;

  public UsersCallable(final UsersDaoImpl _dao, final RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @Override
  public List<UserEntity> call() throws Exception {
    // A new cursor opens on every call, while the statement is reused, so its SQL and bindings
    // stay fixed for the life of this callable.
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing, so a renamed column fails the whole call
      // before any row is read.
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
      // observeAllUsers passes a LIMIT 1 query, so this list holds zero or one user.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item;
        final long _tmpId;
        // id feeds a primitive long and is read without a NULL check.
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
        // has_saved_card is stored as an integer: 0 gives false, and any other value, such as 1 or
        // 2, gives true.
        _tmp = _cursor.getInt(_cursorIndexOfHasSavedCard);
        _tmpHasSavedCard = _tmp != 0;
        final double _tmpCredits;
        // credits feeds a primitive double, so there is no NULL branch.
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
        // This only dereferences the converter; the parsing below is done by its objectMapper.
        _dao.__premiumUserConverter.getClass();
        // A NULL cell skips Jackson and leaves premium info null; malformed JSON makes readValue
        // throw, and the exception escapes call.
        if (_tmp_1 != null) {
          // A fresh type reference for each row tells readValue to build a PremiumUserInfo.
          TypeReference _typeRef = new PremiumUserInfoTypeRef();
          _tmpPremiumUserInfo = (PremiumUserInfo)_dao.__premiumUserConverter.objectMapper.readValue(_tmp_1, _typeRef);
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
        _dao.__userTimeSlotReservationTypeConverter.getClass();
        // Same rule as premium info: NULL stays null, and text is parsed with the reservation
        // converter's own objectMapper.
        if (_tmp_2 != null) {
          TypeReference _typeRef_1 = new UserTimeSlotReservationTypeRef();
          _tmpUserTimeSlotReservation = (UserTimeSlotReservation)_dao.__userTimeSlotReservationTypeConverter.objectMapper.readValue(_tmp_2, _typeRef_1);
        } else {
          _tmpUserTimeSlotReservation = null;
        }
        final boolean _tmpIsGuestUser;
        final int _tmp_3;
        // is_guest and reusable_bags follow the same nonzero-is-true rule as has_saved_card.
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
        // Argument order must match the UserEntity constructor; several String columns sit next to
        // each other, so swapping two of them would still compile but would misplace data.
        _item = new UserEntity(_tmpId,_tmpName,_tmpEmail,_tmpPhone,_tmpImageUrl,_tmpHasSavedCard,_tmpCredits,_tmpCreditsExpireMessage,_tmpPremiumUserInfo,_tmpUserTimeSlotReservation,_tmpIsGuestUser,_tmpReusableBagsActive,_tmpSalutation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // The pooled query is released only when this callable is collected, because the Flowable may
    // call it many times before then.
    _statement.release();
  }
}
