/*
 * Converts an order review response DTO into an optional domain OrderReview. It maps the
 * orderReview field with toOrderReview and wraps the result with toOptional.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.app.data.toOrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

object OrderReviewDtoMapper : (OrderReviewResponseDto) -> Optional<OrderReview> {
    override fun invoke(it: OrderReviewResponseDto): Optional<OrderReview> {
        return it.orderReview.toOrderReview()
            .toOptional()
    }
}
