/*
 * Supplies the unconditional DELETE that empties favorites, reused through Room's shared-statement
 * acquire and release.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FavoritesDeleteAllQuery extends SharedSQLiteStatement {
  protected FavoritesDeleteAllQuery(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM favorites";
    return _query;
  }
}
