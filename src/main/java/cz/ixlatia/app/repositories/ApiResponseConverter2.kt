package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import network.result.Result2

/**
 * Same delegation as ApiResponseMapper2: repository.fetchResource alone decides the resulting
 * state.
 */
class ApiResponseConverter2(
    private val repository: OrderReviewRepository,
) : (Result2<*>) -> Resource<Optional<OrderReview>> {
    override fun invoke(
        response: Result2<*>,
    ): Resource<Optional<OrderReview>> {
        return repository.fetchResource(response)
    }
}
