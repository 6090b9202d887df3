package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

/**
 * Matches a row only when both product_id and user_id agree.
 */
public final class FavoritesDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public FavoritesDeleteAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `favorites` WHERE `product_id` = ? AND `user_id` = ?";
  }
}
