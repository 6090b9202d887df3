package cz.ixlatia.cache;

import android.content.Context;

import androidx.room.y_2;
import androidx.room.z_2;

public final class CacheProvider {
    public final CacheDatabase database;
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Every construction builds a new database object from the given context.
     */
    public CacheProvider(Context context) {
        z_2.a_2 builder = y_2.a(context, CacheDatabase.class, "CacheDatabase");
        builder.j = false;
        builder.k = true;
        // If the builder returns another type, this cast throws ClassCastException.
        this.database = (CacheDatabase) builder.a();
    }
}
