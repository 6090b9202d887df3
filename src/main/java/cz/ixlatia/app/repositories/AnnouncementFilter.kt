/*
 * Keeps, in order, the held announcements whose id is not equal to any of the given closed ids.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.model.announcement.Announcement

class AnnouncementFilter(private val announcements: List<Announcement>) :
    (List<Any>) -> List<Announcement?> {
    override fun invoke(closedIds: List<Any>): List<Announcement?> {

        return announcements.filter { !closedIds.contains(it.id) }

    }
}
