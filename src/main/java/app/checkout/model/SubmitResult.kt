/*
 * Lists the possible outcomes of an order submit as a sealed hierarchy, so a when over it can
 * cover each case: idle, a 3-D Secure step, a redirect, a confirmation payload, completion, an
 * Adyen payment-methods payload, or an error.
 */
package app.checkout.model

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.fasterxml.jackson.databind.node.ObjectNode
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.order.OrderSuccessData

sealed class SubmitResult {
    object Idle : SubmitResult()
    data class Adyen3DSecureRequired(
        val config: ObjectNode,
    ) : SubmitResult()
    data class RedirectSubmitResult(
        val gateUrl: String,
    ) : SubmitResult()
    data class ConfirmSubmitResult(
        val welvavioPayload: String,
    ) : SubmitResult()
    data class CompleteSubmitResult(
        val orderId: Long,
        val orderSuccessData: OrderSuccessData,
    ) : SubmitResult()
    data class AdyenPayloadSubmitResult(
        val config: PaymentMethodsApiResponse,
        val price: Price?,
    ) : SubmitResult()
    /**
     * Both fields are nullable, so an error may carry neither a message nor an order review.
     */
    data class ErrorSubmitResult(val message: String?, val orderReview: OrderReview?) : SubmitResult()
}
