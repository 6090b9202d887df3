/*
 * Publishes order review results to the repository's subject. A Success first runs
 * OrderReviewTracker on its optional review through peek, then sends that review. Any other state
 * sends an empty Optional.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

class ResourceOptionalConsumer(private val orderReviewRepository: OrderReviewRepository) :
    (Resource<Optional<OrderReview>>) -> Unit {
    override fun invoke(it: Resource<Optional<OrderReview>>) {
        if (it is Resource.Success) {
            it.requireData().peek(OrderReviewTracker)
            orderReviewRepository.orderReviewSubject.onNext(it.requireData())

        } else {
            orderReviewRepository.orderReviewSubject.onNext(Optional())
        }
    }
}
