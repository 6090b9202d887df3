/*
 * Holds only the day slots and announcements of TimeSlotsDataDto for an alternative address, read
 * from JSON.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.announcement.AnnouncementDto

/**
 * Unknown fields are ignored, and JSON "announcements" fills deliveryAnnouncements. Either list
 * may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AlternativeAddressTimeSlotsDataDto(
    @JsonProperty("availabilityDays") override val availabilityDays: List<DaySlotDto>? = emptyList(),
    @JsonProperty("announcements") override val deliveryAnnouncements: List<AnnouncementDto>? = emptyList()
) : TimeSlotsDataDto
