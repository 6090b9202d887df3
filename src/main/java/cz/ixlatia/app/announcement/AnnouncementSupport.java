package cz.ixlatia.app.announcement;

import android.content.Context;

public final class AnnouncementSupport extends SharedPrefsAnnouncementStore {

    /**
     * Keeps the closed announcements in the context's preferences and adds no state.
     */
    public AnnouncementSupport(Context context) {
        super(context);
    }
}
