/*
 * Payment outcomes: success with the order summary, a direct-payment URL to open, or a failure
 * with an optional message.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.domain.model.order.OrderSummary

sealed class PaymentResult {
    data class PaymentSuccess(val summary: OrderSummary): PaymentResult()
    data class PaymentOpenDirectPayment(val url: String): PaymentResult()
    data class PaymentFailure(val message: String? = null): PaymentResult()
}
