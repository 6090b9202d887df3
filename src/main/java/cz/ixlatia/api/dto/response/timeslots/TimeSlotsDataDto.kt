package cz.ixlatia.api.dto.response.timeslots

import cz.ixlatia.api.dto.response.announcement.AnnouncementDto

/**
 * The data part of a time-slot response: the days with their slots and the delivery announcements.
 */
interface TimeSlotsDataDto {
    val availabilityDays: List<DaySlotDto>?
    val deliveryAnnouncements: List<AnnouncementDto>?
}
