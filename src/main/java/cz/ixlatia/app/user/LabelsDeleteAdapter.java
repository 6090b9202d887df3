/*
 * Binds one LabelEntity's user_id and label, in that order, to a DELETE that removes only the row
 * matching both values.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import app.checkout.model.LabelEntity;

public final class LabelsDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public LabelsDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `labels` WHERE `user_id` = ? AND `label` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    // Any object other than a LabelEntity throws ClassCastException at this cast.
    final LabelEntity entity = (LabelEntity) o;
    statement.bindLong(1, entity.userId);
    statement.bindString(2, entity.label);
  }
}
