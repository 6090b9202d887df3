package cz.ixlatia.cache;

import android.content.Context;

import androidx.room.RoomDatabase;

public final class CacheProvider {
    public final CacheDatabase database;
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Every construction builds a new database object from the given context.
     */
    public CacheProvider(Context context) {
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, CacheDatabase.class, "CacheDatabase");
        builder.fallbackToDestructiveMigration();
        // If the builder returns another type, this cast throws ClassCastException.
        this.database = (CacheDatabase) builder.build();
    }

    /**
     * Makes the app's cache sources (see the create extension in cz.ixlatia.app): each is a new
     * in-memory cache that the CacheRegistry reaches.
     */
    public static final class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }
    }
}
