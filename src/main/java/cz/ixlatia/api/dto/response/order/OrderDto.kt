/*
 * Holds one order as read by Jackson from JSON, and implements OrderDetailBaseDto so code typed to
 * that interface gets the id, item count, order time, price composition and delivery slot.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceCompositionDto

import java.util.Date

/**
 * Unknown JSON keys are skipped, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderDto(
    @param:JsonProperty("id") override val id: Long,
    @param:JsonProperty("itemsCount") override val itemsCount: Int,
    @param:JsonProperty("orderTime") override val orderTime: Date?,
    @param:JsonProperty("priceComposition") override val priceComposition: PriceCompositionDto?,
    @param:JsonProperty("deliverySlot") override val deliverySlot: OrderTimeSlotDto?,
) : OrderDetailBaseDto
