package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

/**
 * Matches user rows by id.
 */
public final class UsersDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public UsersDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `users` WHERE `id` = ?";
  }
}
