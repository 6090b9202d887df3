/*
 * Summary of one order; only the id and item count are always present.
 */
package orders

import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.app.user.cart.PriceComposition
import java.util.Date

data class OrderVo(
    val id: Long,
    val itemsCount: Int,
    val orderTime: Date?,
    val priceComposition: PriceComposition?,
    val deliverySlot: OrderTimeSlot?
)
