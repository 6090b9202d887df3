/*
 * Holds an order's time slot read from JSON: id, slot type and start and end times. Any of these
 * may be null.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto

import java.util.Date

/**
 * The JSON keys since and till fill start and end.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderTimeSlotDto(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("type") val type: SlotTypeDto?,
    @JsonProperty("since") val start: Date?,
    @JsonProperty("till") val end: Date?,
)
