package cz.ixlatia.app.payment

import app.checkout.model.OrderReview

/**
 * Input to execute; orderReview supplies the agreements and the cancel or success payload.
 */
data class PaymentRequest(
    /**
     * Whether to use credits or not.
     */
    val useCredits: Boolean,
    val orderReview: OrderReview
)
