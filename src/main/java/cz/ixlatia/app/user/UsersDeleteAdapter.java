/*
 * Binds one UserEntity's id to a DELETE that removes the users row with that id; the other fields
 * play no part.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import app.checkout.model.UserEntity;

public final class UsersDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public UsersDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `users` WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    statement.bindLong(1, ((UserEntity) o).id);
  }
}
