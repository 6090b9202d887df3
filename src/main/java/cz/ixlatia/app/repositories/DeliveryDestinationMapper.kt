/*
 * Picks a destination wrapper for an order review based on the delivery type of its destination
 * section.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.app.models.DeliveryType
import app.order.options.AddressDestination
import app.order.options.PickupDestination

internal object DeliveryDestinationMapper : (OrderReview) -> Any? {
    override fun invoke(orderReview: OrderReview): Any? {
        return orderReview.destinationSection?.let { section ->
            section.destination?.let {
                // Courier gives AddressDestination and PickupPoint gives PickupDestination. Any
                // other type, or a missing section or destination, gives null.
                when (section.deliveryType) {
                    DeliveryType.Courier -> AddressDestination(it)
                    DeliveryType.PickupPoint -> PickupDestination(it)
                    else -> null
                }
            }
        }
    }
}
