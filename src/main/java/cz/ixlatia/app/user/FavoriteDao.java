package cz.ixlatia.app.user;

import androidx.room.RoomDatabase;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import app.checkout.model.Favorite;

public abstract class FavoriteDao {
    public abstract io.reactivex.Flowable findFavoriteIds(int status);

    public abstract io.reactivex.Flowable isFavorite(long productId);

    public abstract void deleteAll();

    // Replaces all stored favorites with the given ones.
    public void insertFavorites(List<Favorite> list) throws JsonProcessingException {
        // Stored favorites are deleted first. An empty list therefore leaves no favorites.
        deleteAll();
        // Requires this instance to be a FavoritesDaoImpl. Any other subclass throws
        // ClassCastException.
        FavoritesDaoImpl impl = (FavoritesDaoImpl) this;
        RoomDatabase database = impl.__db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            impl.__insertionAdapterOfFavorite.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
