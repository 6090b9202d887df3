/*
 * Runs a one-cell query and returns its first value as a Boolean: nonzero is true, zero is false,
 * and no row or a NULL cell gives null. hasLabel uses it with a bound user id and label. The query
 * goes back to Room's pool only in finalize.
 */
package cz.ixlatia.app.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class LabelExistsCallable implements Callable<Boolean> {
  public final LabelsDaoImpl _dao;

  public final RoomSQLiteQuery _statement;

  public LabelExistsCallable(final LabelsDaoImpl _dao, final RoomSQLiteQuery _statement) {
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
    // Releasing here rather than after call lets the Flowable re-run the same bound query many
    // times.
    _statement.release();
  }
}
