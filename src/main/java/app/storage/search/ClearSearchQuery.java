package app.storage.search;

import androidx.room.k0_2;
import androidx.room.z_2;

public final class ClearSearchQuery extends k0_2 {
    protected ClearSearchQuery(z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes every history row unconditionally. The table itself is kept.
        return "DELETE FROM search";
    }
}
