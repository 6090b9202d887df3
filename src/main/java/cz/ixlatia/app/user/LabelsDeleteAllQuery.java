/*
 * Supplies the unconditional DELETE that empties labels, which deleteAll shares through Room's
 * acquire and release.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LabelsDeleteAllQuery extends SharedSQLiteStatement {
  protected LabelsDeleteAllQuery(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM labels";
    return _query;
  }
}
