/*
 * Forwards every received resource, whatever its state, to the repository's order review update.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

class OrderReviewHandler(private val repository: OrderReviewRepository) : (Resource<*>) -> Unit {
    override fun invoke(orderReviewRes: Resource<*>) {
        repository.updateOrderReview(orderReviewRes)
    }
}
