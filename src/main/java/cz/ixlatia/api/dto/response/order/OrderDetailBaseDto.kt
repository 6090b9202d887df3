/*
 * Declares the read-only order fields that OrderDetailDto implements, so code can read them
 * through one type.
 */
package cz.ixlatia.api.dto.response.order

import cz.ixlatia.api.dto.response.PriceCompositionDto

import java.util.Date

interface OrderDetailBaseDto {

    val id: Long
    val itemsCount: Int?
    val orderTime: Date?
    val deliverySlot: OrderTimeSlotDto?
    val priceComposition: PriceCompositionDto?
}
