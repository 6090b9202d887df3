/*
 * Wraps OrderReviewRepository.fetchResource as a function, so a network result with any payload
 * type maps to a Resource of an optional OrderReview.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult

class ApiResponseConverter2(
    private val repository: OrderReviewRepository,
) : (NetworkResult<*>) -> Resource<Optional<OrderReview>> {
    override fun invoke(
        response: NetworkResult<*>,
    ): Resource<Optional<OrderReview>> {
        return repository.fetchResource(response)
    }
}
