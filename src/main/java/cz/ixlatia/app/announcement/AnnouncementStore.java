package cz.ixlatia.app.announcement;

import kotlinx.coroutines.flow.b_2;

/**
 * Source of announcements, plus a way to record which ones were seen.
 */
public interface AnnouncementStore {

    b_2 observeAnnouncements();

    void markAsSeen(long announcementId);
}
