/*
 * Returns each item's id as its key; nothing here checks that ids differ between items.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import app.buyagain.OrderDetailItem

object OrderItemKeySelector : Function1<OrderDetailItem, Any?> {
    override fun invoke(item: OrderDetailItem): Any? = item.id
}
