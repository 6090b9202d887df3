/*
 * Wraps a listener as a function forwarding each order id to onOrderIdSelected.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

class OrderIdConsumer(private val actions: OrderDetailListener) : (Long) -> Unit {
    override fun invoke(orderId: Long) = actions.onOrderIdSelected(orderId)
}
