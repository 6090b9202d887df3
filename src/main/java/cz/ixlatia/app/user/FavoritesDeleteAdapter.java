/*
 * Binds one Favorite's product_id and user_id, in that order, to a DELETE that removes only the
 * row matching both values.
 */
package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import app.checkout.model.Favorite;

public final class FavoritesDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public FavoritesDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `favorites` WHERE `product_id` = ? AND `user_id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    // Any object other than a Favorite throws ClassCastException at this cast.
    final Favorite entity = (Favorite) o;
    statement.bindLong(1, entity.productId);
    statement.bindLong(2, entity.userId);
  }
}
