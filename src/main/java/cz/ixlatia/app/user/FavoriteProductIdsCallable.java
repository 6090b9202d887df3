/*
 * Reads the first column of every row the bound query returns into a list of Longs. Row order is
 * kept and NULL cells pass through as null elements. An empty result gives an empty list, never
 * null. The query goes back to Room only in finalize.
 */
package cz.ixlatia.app.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteProductIdsCallable implements Callable<List<Long>> {
  public final FavoritesDaoImpl _dao;

  public final RoomSQLiteQuery _statement;

  public FavoriteProductIdsCallable(final FavoritesDaoImpl _dao, final RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @Override
  public List<Long> call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not have to grow while it fills.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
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
