/*
 * Passes each order review Resource, whatever its state, on to the repository's updateOrderReview,
 * so it works wherever a consumer function is expected.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Resource

class OrderReviewResultConsumer(
    private val repository: OrderReviewRepository,
) : (Resource<OrderReview>) -> Unit {
    override fun invoke(resource: Resource<OrderReview>) {
        repository.updateOrderReview(resource)
    }
}
