/*
 * Forwards each network result, whatever its payload type, straight to the repository's
 * fetchResource and returns that Resource of an optional OrderReview unchanged.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult

class ApiResponseMapper2(
    private val repository: OrderReviewRepository,
) : (NetworkResult<*>) -> Resource<Optional<OrderReview>> {
    override fun invoke(
        response: NetworkResult<*>,
    ): Resource<Optional<OrderReview>> = repository.fetchResource(response)
}
