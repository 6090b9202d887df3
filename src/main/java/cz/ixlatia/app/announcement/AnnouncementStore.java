/*
 * Contract for an observable stream of announcements and for marking one as seen by id.
 */
package cz.ixlatia.app.announcement;

import kotlinx.coroutines.flow.Flow;

public interface AnnouncementStore {

    Flow observeAnnouncements();

    void markAsSeen(long announcementId);
}
