/*
 * Copies the held time slot data with the given list as its announcements and returns it as a
 * success, casting the list unchecked.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.announcement.Announcement

class AnnouncementsAttacher(val data: PickupPointTimeSlotsData) : (List<*>) -> Resource<PickupPointTimeSlotsData> {
    override fun invoke(showableAnnouncements: List<*>): Resource<PickupPointTimeSlotsData> =
        Resource.Success(data.copy(announcements = showableAnnouncements as List<Announcement>))
}
