/*
 * Holds the details of one reserved time slot as read from JSON by Jackson: its slot id and type,
 * start and end instants, a text day-and-time window, a duration and the instant until which the
 * sub-order stays valid.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Unknown JSON keys are skipped, and the three dates come from keys ending in Zoned, parsed as
 * strings with a numeric zone offset such as +0100. slotType is the only non-nullable field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserTimeSlotReservationDetailDto(

    @JsonProperty("slotId")
    val slotId: Long?,

    @JsonProperty("slotType")
    val slotType: SlotTypeDto,

    @JsonProperty("sinceZoned")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    val since: Date?,

    @JsonProperty("tillZoned")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    val till: Date?,

    @JsonProperty("dayAndTimeWindow")
    val dayAndTimeWindow: String?,

    @JsonProperty("duration")
    val duration: Int?,

    @JsonProperty("subOrderValidTillZoned")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
    val subOrderValidTill: Date?,

)
