/*
 * Converts an order review response DTO into an Optional holding the domain order review, built
 * from the DTO's orderReview field by toOrderReview.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.app.data.toOrderReview
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

internal object OrderReviewOptionalMapper : (OrderReviewResponseDto) -> Optional<OrderReview> {
    override fun invoke(reviewDto: OrderReviewResponseDto): Optional<OrderReview> {
        return reviewDto.orderReview.toOrderReview().toOptional()
    }
}
