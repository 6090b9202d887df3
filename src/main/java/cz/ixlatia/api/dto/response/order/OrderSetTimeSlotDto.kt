/*
 * Jackson-mapped time slot set on an order, holding the slot id, type, start, end and delivery
 * type.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto
import java.util.Date

/**
 * Unknown keys are ignored; since and till must be strings with milliseconds and a numeric zone
 * offset; deliveryType is the only field declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderSetTimeSlotDto(
  @JsonProperty("slotId")
  val id: Long?,
  @JsonProperty("type")
  val type: SlotTypeDto?,
  @JsonProperty("since")
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  val start: Date?,
  @JsonProperty("till")
  @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
  val end: Date?,
  @JsonProperty("deliveryType")
  val deliveryType: DeliveryTypeDto
)
