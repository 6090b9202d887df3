/*
 * Immutable data-class implementation of OrderBase; every property is nullable, and generated
 * equality and copying cover all five fields.
 */
package cz.ixlatia.app.models.order

import cz.ixlatia.app.user.cart.PriceComposition
import java.util.Date

data class Order(
        override val id: Long?,
        override val itemsCount: Int?,
        override val orderTime: Date?,
        override val priceComposition: PriceComposition?,
        override val deliverySlot: OrderTimeSlot?) : OrderBase
