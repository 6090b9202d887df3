package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

internal object OrderReviewResponseToResource : (Result2<OrderReviewResponseDto>) -> Resource<OrderReviewResponseDto> {
    /**
     * Only the result wrapper changes, and the payload stays the DTO.
     */
    override fun invoke(result: Result2<OrderReviewResponseDto>): Resource<OrderReviewResponseDto> {
        return result.networkResultToResource()
    }
}
