package app.storage.search;

import androidx.room.k0_2;
import androidx.room.z_2;

public final class TrimSearchQuery extends k0_2 {
    protected TrimSearchQuery(z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Keeps the ten rows with the newest updated value. SQLite sorts NULL last under DESC, so
        // rows without a date are removed first.
        return "DELETE FROM search WHERE id NOT IN (SELECT id FROM search ORDER BY updated DESC LIMIT 10)";
    }
}
