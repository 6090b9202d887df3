/*
 * Turns a network result for an order review into a resource of an optional order review by
 * handing it to the repository.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult

internal class ApiResponseHandler3(private val repository: OrderReviewRepository) : (NetworkResult<OrderReviewResponseDto>) -> Resource<Optional<OrderReview>> {
    override fun invoke(apiResponse: NetworkResult<OrderReviewResponseDto>): Resource<Optional<OrderReview>> {
        // All conversion is done by fetchResource.
        return repository.fetchResource(apiResponse)
    }
}
