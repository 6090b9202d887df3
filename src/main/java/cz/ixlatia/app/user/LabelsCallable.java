/*
 * Backs the getLabels Flowable. Each call queries the whole labels table and builds one
 * LabelEntity per row from user_id, label and updated, in cursor order. Column positions are
 * looked up by name, so the mapping works whatever column order SELECT * returns.
 */
package cz.ixlatia.app.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import cz.ixlatia.storage.room.converters.DateConverter;

import app.checkout.model.LabelEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns every labels row into a LabelEntity. The statement stays bound across calls and is released
 * only in finalize.
 */
public final class LabelsCallable implements Callable<List<LabelEntity>> {
  public final LabelsDaoImpl _dao;

  public final RoomSQLiteQuery _statement;

  public LabelsCallable(final LabelsDaoImpl _dao, final RoomSQLiteQuery _statement) {
    this._dao = _dao;
    this._statement = _statement;
  }

  @Override
  public List<LabelEntity> call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(_dao.__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails the call with an exception if any of these three columns is
      // absent.
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final List<LabelEntity> _result = new ArrayList<LabelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LabelEntity _item;
        final long _tmpUserId;
        // user_id feeds a primitive long, so it is read without the NULL check that label and
        // updated get.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final Date _tmpUpdated;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdated);
        }
        _dao.__dateConverter.getClass();
        // A NULL updated cell reaches toDate as a null Long, and the entity gets whatever date
        // that returns.
        _tmpUpdated = DateConverter.toDate(_tmp);
        _item = new LabelEntity(_tmpUserId,_tmpLabel,_tmpUpdated);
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
