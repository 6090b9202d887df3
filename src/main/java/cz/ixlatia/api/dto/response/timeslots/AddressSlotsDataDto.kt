/*
 * Holds the time-slot response for one delivery address as read from JSON by Jackson. It carries
 * the day slots and announcements that TimeSlotsDataDto requires, plus express, pricing, message,
 * threshold and preselected-slot data.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto
import cz.ixlatia.api.dto.response.announcement.AnnouncementDto

/**
 * Unknown JSON fields are skipped. The JSON names "announcements" and "usualExpressTime" map to
 * differently named properties. deliveryRegions and preselectedSlots are non-nullable with no
 * defaults, but the two inherited lists may still be null, so check for both null and empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressSlotsDataDto(
    @JsonProperty("availabilityDays") override val availabilityDays: List<DaySlotDto>? = emptyList(),
    @JsonProperty("announcements") override val deliveryAnnouncements: List<AnnouncementDto>? = emptyList(),
    @JsonProperty("expressSlot") val expressSlot: TimeSlotDto?,
    @JsonProperty("selectedPriceLevel") val selectedPriceLevel: PriceDto?,
    @JsonProperty("expressDeliveryMessage") val expressDeliveryMessage: String?,
    @JsonProperty("firstDeliveryAvailableSinceMessage") val firstDeliveryAvailableSinceMessage: String?,
    @JsonProperty("restrictionMessage") val restrictionMessage: String?,
    @JsonProperty("deliveryRegions") val deliveryRegions: Boolean,
    @JsonProperty("usualExpressTime") val usualExpressTimeMessage: String?,
    @JsonProperty("thresholds") val thresholds: ThresholdsDto?,
    @JsonProperty("preselectedSlots") val preselectedSlots: List<PreselectedSlotDto>
) : TimeSlotsDataDto
