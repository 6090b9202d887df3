/*
 * Runs a one-cell query and reports its first value as a Boolean: nonzero gives true, zero gives
 * false, and no row or a NULL cell gives null. The bound query is reused on every call and goes
 * back to Room's pool only in finalize.
 */
package cz.ixlatia.app.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class FavoriteExistsCallable implements Callable<Boolean> {
  public final FavoritesDaoImpl _dao;

  public final RoomSQLiteQuery _statement;

  public FavoriteExistsCallable(final FavoritesDaoImpl _dao, final RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @Override
  public Boolean call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // For a SELECT EXISTS query the cell is 0 or 1, so 1 maps to true.
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    _statement.release();
  }
}
