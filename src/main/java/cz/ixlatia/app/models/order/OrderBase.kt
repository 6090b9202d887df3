/*
 * Read-only contract for an order's id, item count, order time, price composition and delivery
 * slot, each of them nullable.
 */
package cz.ixlatia.app.models.order

import cz.ixlatia.app.user.cart.PriceComposition
import java.util.Date

interface OrderBase {
    val id: Long?
    val itemsCount: Int?
    val orderTime: Date?
    val priceComposition: PriceComposition?
    val deliverySlot: OrderTimeSlot?
}
