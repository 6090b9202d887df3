/*
 * Groups one slot response for a destination type: its days, an optional express slot with its
 * messages, and the top announcements.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.domain.model.slots.TimeSlot

data class Slots(
    val message: String?,
    val type: Destination.Type,
    val daySlots: List<SlotDay>,
    val expressSlot: TimeSlot?,
    val expressMessage: String?,
    val expressNormalMessage: String?,
    val topAnnouncements: List<Announcement>,
)
