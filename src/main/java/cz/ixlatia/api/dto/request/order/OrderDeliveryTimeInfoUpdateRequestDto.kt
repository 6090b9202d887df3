/*
 * Holds a delivery time change read from JSON. slotId and slotType take no defaults and cannot be
 * null; slotInfo is the only property that may be null.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto
import cz.ixlatia.api.dto.response.timeslots.TimeSlotInfoDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderDeliveryTimeInfoUpdateRequestDto(
    @JsonProperty("slotId") val slotId: Long,
    @JsonProperty("slotType") val slotType: SlotTypeDto,
    @JsonProperty("slotInfo") val slotInfo: TimeSlotInfoDto?
) : ApiRequest
