/*
 * Bundles the result of submitting an order: two statuses plus optional payment, review, success
 * and error parts.
 */
package cz.ixlatia.app.models.order

import cz.ixlatia.domain.model.common.ServerError
import cz.ixlatia.domain.model.common.Status
import cz.ixlatia.domain.model.order.OrderSuccess
import cz.ixlatia.domain.model.order.SubmitStatus

import app.checkout.model.OrderReview

/**
 * Only status and submitStatus are non-null; the other four parts have no default and must be
 * passed.
 */
data class SubmitOrderResponse(
    val status: Status,
    val submitStatus: SubmitStatus,
    val payment: PaymentData?,
    val orderReview: OrderReview?,
    val success: OrderSuccess?,
    val error: ServerError?
)
