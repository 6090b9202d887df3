/*
 * Binds the JSON keys slotId and slotType into id and type; unlike most request classes in this
 * package, it does not implement ApiRequest.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class SlotChangeRequestDto(
    @JsonProperty("slotId")
    val id: Long,
    @JsonProperty("slotType")
    val type: SlotTypeDto
)
