/*
 * Converts a network result carrying an order review response into a resource of the same DTO
 * type, leaving the payload unchanged. networkResultToResource decides the state.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object OrderReviewResponseToResource : (NetworkResult<OrderReviewResponseDto>) -> Resource<OrderReviewResponseDto> {
    override fun invoke(result: NetworkResult<OrderReviewResponseDto>): Resource<OrderReviewResponseDto> {
        return result.networkResultToResource()
    }
}
