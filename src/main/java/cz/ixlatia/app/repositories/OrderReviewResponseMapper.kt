/*
 * Converts an order review network result into a Resource of an optional OrderReview.
 * OrderReviewDtoMapper is applied to the payload inside the NetworkResult, then
 * networkResultToResource produces the Resource.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object OrderReviewResponseMapper :
    (NetworkResult<OrderReviewResponseDto>) -> Resource<Optional<OrderReview>> {
    override fun invoke(it: NetworkResult<OrderReviewResponseDto>): Resource<Optional<OrderReview>> {
        return networkResultToResource(it.map(OrderReviewDtoMapper))
    }
}
