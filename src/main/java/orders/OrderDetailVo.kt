/*
 * An order's id and delivery type together with its listed items.
 */
package orders

import app.buyagain.OrderDetailItem
import cz.ixlatia.app.models.DeliveryType

data class OrderDetailVo(
    val id: Long,
    val deliveryType: DeliveryType,
    val items: List<OrderDetailItem>
)
