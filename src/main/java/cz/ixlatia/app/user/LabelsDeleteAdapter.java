package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

/**
 * Matches a row only when both user_id and label agree.
 */
public final class LabelsDeleteAdapter extends androidx.room.l_2 {
  public LabelsDeleteAdapter(final RoomDatabase db) {
    super(db, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `labels` WHERE `user_id` = ? AND `label` = ?";
  }
}
