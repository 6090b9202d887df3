/*
 * Ignores the throwable and returns a success whose summary holds only the submit result's order
 * id; that result must be a CompleteSubmitResult.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.SubmitResult
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.model.order.OrderSummary

class OrderSummaryStatusFallback(
    private val submitResult: Any
) : (Throwable) -> PaymentState.Success<*> {
    override fun invoke(it: Throwable): PaymentState.Success<*> {
        return PaymentState.Success(OrderSummary((submitResult as SubmitResult.CompleteSubmitResult).orderId))
    }
}
