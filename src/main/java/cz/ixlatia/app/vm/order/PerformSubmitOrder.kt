package cz.ixlatia.app.vm.order

import cz.ixlatia.domain.model.order.PaymentType

/**
 * The delegate's [OrderReviewViewModelDelegate.submitOrder]: its flag reaches the submit request as
 * useCredits (see usecases.order.SubmitOrderContinuation).
 */
internal suspend fun OrderReviewViewModelDelegate.performSubmitOrder(paymentType: PaymentType, useCredits: Boolean) =
    submitOrder(paymentType, useCredits)
