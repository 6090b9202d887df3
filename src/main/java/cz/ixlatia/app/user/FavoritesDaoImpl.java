/*
 * Gives Room-backed access to the favorites table. Writes go through an INSERT OR REPLACE adapter
 * or a shared DELETE statement, each inside a database transaction. Reads return Flowables that
 * re-run their query whenever favorites changes. The two read methods bind their argument into a
 * pooled RoomSQLiteQuery and hand it to a callable that owns it from then on.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.fasterxml.jackson.core.JsonProcessingException;

import cz.ixlatia.storage.room.converters.DateConverter;

import app.checkout.model.Favorite;

import java.util.List;

public final class FavoritesDaoImpl extends FavoriteDao {
  public final RoomDatabase __db;

  /**
   * Binds product_id, user_id, popularity and updated in that order; OR REPLACE overwrites a row
   * that clashes on the table's key instead of rejecting it.
   */
  public final androidx.room.EntityInsertionAdapter __insertionAdapterOfFavorite;

  public final DateConverter __dateConverter = new DateConverter();

  public final FavoritesDeleteAllQuery __preparedStmtOfDeleteAll;

  public FavoritesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `favorites` (`product_id`,`user_id`,`popularity`,`updated`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        final Favorite entity = (Favorite) o;
        statement.bindLong(1, entity.productId);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.popularity);
        __dateConverter.getClass();
        // A null result from the converter is stored as SQL NULL.
        final Long _tmp = DateConverter.toTimestamp(entity.updated);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    new FavoritesDeleteAdapter(__db);
    this.__preparedStmtOfDeleteAll = new FavoritesDeleteAllQuery(__db);
  }

  @Override
  public void insertFavorites(final List<Favorite> favorites) throws JsonProcessingException {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so its inserts commit together, or none
      // do if it throws.
      super.insertFavorites(favorites);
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
      // Runs after the transaction ends, even on failure, so later deleteAll calls can acquire the
      // statement again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable findFavoriteIds(final int limit) {
    // ASC puts the least popular ids first, and a limit of 3 yields at most three ids; in SQLite a
    // negative limit removes the bound.
    final String _sql = "SELECT product_id FROM favorites ORDER BY popularity ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return androidx.room.RxRoom.createFlowable(__db, new String[] {"favorites"}, new FavoriteProductIdsCallable(this, _statement));
  }

  @Override
  public io.reactivex.Flowable isFavorite(final long productId) {
    // The outer EXISTS always yields exactly one row holding 0 or 1.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM favorites WHERE product_id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    return androidx.room.RxRoom.createFlowable(__db, new String[] {"favorites"}, new FavoriteExistsCallable(this, _statement));
  }
}
