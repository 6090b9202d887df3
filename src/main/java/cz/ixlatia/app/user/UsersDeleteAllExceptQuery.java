/*
 * Supplies DELETE FROM users WHERE id != ?, which deleteById binds to keep one user and drop the
 * rest.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UsersDeleteAllExceptQuery extends SharedSQLiteStatement {
  protected UsersDeleteAllExceptQuery(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM users WHERE id != ?";
    return _query;
  }
}
