/*
 * Converts Orders into OrdersVo by copying each order's fields, with a missing item count becoming
 * zero.
 */
package orders

import cz.ixlatia.app.models.order.Orders

// Orders without an id are left out.
fun Orders.toOrdersVo(): OrdersVo {
    val ordersList = mutableListOf<OrderVo>()
    orders.forEach {
        val id = it.id ?: return@forEach
        ordersList.add(
            OrderVo(
                id,
                it.itemsCount ?: 0,
                it.orderTime,
                it.priceComposition,
                it.deliverySlot
            )
        )
    }
    // toList hands out a copy, so the mutable builder list is never exposed.
    return OrdersVo(ordersList.toList())
}
