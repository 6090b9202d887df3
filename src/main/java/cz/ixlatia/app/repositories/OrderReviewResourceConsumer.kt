/*
 * Forwards each order review resource it receives to repository.updateOrderReview, with no
 * conversion or filtering in between.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal class OrderReviewResourceConsumer(private val repository: OrderReviewRepository) : (Resource<Optional<OrderReview>>) -> Unit {
    override fun invoke(orderReviewRes: Resource<Optional<OrderReview>>) {
        repository.updateOrderReview(orderReviewRes)
    }
}
