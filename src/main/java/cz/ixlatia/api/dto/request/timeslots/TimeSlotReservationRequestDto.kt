package cz.ixlatia.api.dto.request.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto

/**
 * Request body for reserving a time slot.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TimeSlotReservationRequestDto(
    @JsonProperty("slotId") val slotId: Long?,
    @JsonProperty("slotType") val slotType: SlotTypeDto?,
)
