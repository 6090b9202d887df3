package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

/**
 * Matches a row only when both user_id and label agree.
 */
public final class LabelsDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public LabelsDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `labels` WHERE `user_id` = ? AND `label` = ?";
  }
}
