/*
 * Carries slot data for delivery points: the days and announcements required by TimeSlotsDataDto,
 * plus an optional express slot with its two express messages.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.announcement.AnnouncementDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryPointsSlotsDataDto(
    @JsonProperty("availabilityDays") override val availabilityDays: List<DaySlotDto>? = emptyList(),
    @JsonProperty("announcements") override val deliveryAnnouncements: List<AnnouncementDto>? = emptyList(),
    @JsonProperty("expressSlot") val expressSlot: TimeSlotDto?,
    @JsonProperty("expressDeliveryMessage") val expressDeliveryMessage: String?,
    @JsonProperty("usualExpressTime") val usualExpressTimeMessage: String?,
) : TimeSlotsDataDto
