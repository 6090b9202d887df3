/*
 * Forwards each order review resource to the repository's updateOrderReview and returns nothing.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

class OrderReviewResourceHandler2(private val repository: OrderReviewRepository) : (Resource<*>) -> Unit {
    override fun invoke(orderReviewRes: Resource<*>) {
        repository.updateOrderReview(orderReviewRes)
    }
}
