/*
 * Supplies the unconditional DELETE that empties users, which deleteAll shares through Room's
 * acquire and release.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UsersDeleteAllQuery extends SharedSQLiteStatement {
  protected UsersDeleteAllQuery(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM users";
    return _query;
  }
}
