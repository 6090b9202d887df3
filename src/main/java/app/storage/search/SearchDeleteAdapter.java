package app.storage.search;

import androidx.room.l_2;
import androidx.room.RoomDatabase;

public final class SearchDeleteAdapter extends l_2 {
    public SearchDeleteAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // Removes one search row matched by its id.
        return "DELETE FROM `search` WHERE `id` = ?";
    }
}
