/*
 * Reads the review's destination section and maps each available delivery type with
 * toDestinationType; the result is null when the section or its list is absent.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.models.toDestinationType
import app.checkout.model.OrderReview

object DeliveryTypesExtractor : Function1<OrderReview, Any?> {
    override fun invoke(orderReview: OrderReview): Any? {
        return orderReview
            .destinationSection
            ?.availableDeliveryTypes
            ?.map(DeliveryType::toDestinationType)
    }
}
