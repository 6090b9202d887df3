/*
 * Maps a delivery time-slot section of an order response from JSON, as another `Section`
 * implementation. It carries the slot's identity and type, its eco flags, a price and three `Date`
 * values.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeName

import cz.ixlatia.api.dto.response.PriceDto
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto

import java.util.Date

/**
 * The type name is the logical id this class registers under when `Section` values are read
 * polymorphically. The JSON keys "ecoSlotAvailable" and "ecoSlotChosen" bind to `eco` and
 * `ecoSelected`. An absent slot reads as id 0 with type `UNKNOWN`.
 */
@JsonTypeName("timeslot")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TimeSlotSectionDto(
    @JsonProperty("valid")
    override val valid: Boolean = false,
    @JsonProperty("enabled")
    override val enabled: Boolean = false,
    @JsonProperty("summary")
    val summary: String? = null,
    @JsonProperty("slotId")
    val slotId: Long? = 0,
    @JsonProperty("slotType")
    val slotType: SlotTypeDto? = SlotTypeDto.UNKNOWN,
    @JsonProperty("ecoSlotAvailable")
    val eco: Boolean = false,
    @JsonProperty("ecoSlotChosen")
    val ecoSelected: Boolean = false,
    @JsonProperty("price")
    val price: PriceDto? = null,
    @JsonProperty("since")
    val since: Date? = null,
    @JsonProperty("till")
    val till: Date? = null,
    @JsonProperty("lastOrderDate")
    val lastOrderDate: Date? = null
) : Section
