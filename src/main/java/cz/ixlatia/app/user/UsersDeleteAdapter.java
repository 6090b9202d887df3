package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

/**
 * Matches user rows by id.
 */
public final class UsersDeleteAdapter extends androidx.room.l_2 {
  public UsersDeleteAdapter(final RoomDatabase db) {
    super(db, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `users` WHERE `id` = ?";
  }
}
