/*
 * Maps one time slot JSON object onto nullable properties. It renames keys such as slotId, since
 * and till, and nests capacity, price, type, reservation and info objects.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto
import java.util.Date

/**
 * Unknown keys are ignored rather than failing the read. since and till must be strings in the
 * yyyy-MM-dd HH:mm form, with no seconds or zone. The JSON key capacity fills capacityState, while
 * timeSlotCapacityDTO fills capacity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TimeSlotDto(
    @JsonProperty("slotId") val id: Long?,
    @JsonProperty("since")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm")
    val start: Date?,
    @JsonProperty("till")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm")
    val end: Date?,
    @JsonProperty("timeSlotCapacityDTO") val capacity: SlotCapacityDto?,
    @JsonProperty("capacity") val capacityState: CapacityStateDto?,
    @JsonProperty("price") val price: PriceDto?,
    @JsonProperty("type") val type: SlotTypeDto?,
    @JsonProperty("premium") val isPremium: Boolean?,
    @JsonProperty("eco") val isEco: Boolean?,
    @JsonProperty("timeWindow") val timeWindow: String?,
    @JsonProperty("timeSlotReservationDTO") val timeSlotReservationDTO: TimeSlotReservationDto?,
    @JsonProperty("slotInfo") val timeSlotInfo: TimeSlotInfoDto?
)
