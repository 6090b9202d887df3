package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

/**
 * Passes the order review result to the repository.
 */
class OrderReviewResultHandler(
    private val orderReviewRepository: OrderReviewRepository
) : Function1<Resource<*>, Unit> {

    /**
     * Forwards every result unchanged to the repository, including Processing and Error.
     */
    override fun invoke(orderReviewRes: Resource<*>) {
        orderReviewRepository.updateOrderReview(orderReviewRes)
    }
}
