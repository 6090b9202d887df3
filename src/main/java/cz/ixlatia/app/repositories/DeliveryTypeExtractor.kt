/*
 * Reads an order review's delivery type, returning DeliveryType.Unknown when the destination
 * section or its type is missing.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.app.models.DeliveryType

internal object DeliveryTypeExtractor : (OrderReview) -> DeliveryType {
    override fun invoke(orderReview: OrderReview): DeliveryType {
        return orderReview.destinationSection?.deliveryType ?: DeliveryType.Unknown
    }
}
