/*
 * Gives Room-backed access to the labels table. Writes use an INSERT OR REPLACE adapter or a
 * shared DELETE statement inside transactions. Reads return Flowables that re-run whenever labels
 * changes. upsert wraps the superclass's delete-then-insert in an outer transaction, so the inner
 * deleteAll and insert transactions nest inside it and take effect only when it commits.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.fasterxml.jackson.core.JsonProcessingException;

import cz.ixlatia.storage.room.converters.DateConverter;

import app.checkout.model.LabelEntity;

import java.util.List;

public final class LabelsDaoImpl extends LabelsDao {
  public final RoomDatabase __db;

  /**
   * Binds user_id, label and updated in that order; a null label or a null converted date is bound
   * as SQL NULL.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfLabel2;

  public final DateConverter __dateConverter = new DateConverter();

  public final LabelsDeleteAllQuery __preparedStmtOfDeleteAll;

  public LabelsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabel2 = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `labels` (`user_id`,`label`,`updated`) VALUES (?,?,?)";
      }

      @Override
      public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        final LabelEntity entity = (LabelEntity) o;
        statement.bindLong(1, entity.userId);
        if (entity.label == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.label);
        }
        __dateConverter.getClass();
        final Long _tmp = DateConverter.toTimestamp(entity.updated);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    new LabelsDeleteAdapter(__db);
    this.__preparedStmtOfDeleteAll = new LabelsDeleteAllQuery(__db);
  }

  @Override
  public void upsert(final List<LabelEntity> plus) throws JsonProcessingException {
    __db.beginTransaction();
    try {
      // If the delete or the insert throws, setTransactionSuccessful is skipped and the whole
      // replace rolls back, leaving the old labels in place.
      super.upsert(plus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction closes so later deleteAll calls can reuse the statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable getLabels() {
    final String _sql = "SELECT * FROM labels";
    // No arguments are bound; the whole query passes to LabelsCallable, which releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.RxRoom.createFlowable(__db, new String[] {"labels"}, new LabelsCallable(this, _statement));
  }

  @Override
  public io.reactivex.Flowable hasLabel(final long userId, final String label) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM labels WHERE user_id = ? AND label = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The second placeholder takes the label, and both values must match for EXISTS to report 1.
    _statement.bindString(_argIndex, label);
    return androidx.room.RxRoom.createFlowable(__db, new String[] {"labels"}, new LabelExistsCallable(this, _statement));
  }
}
