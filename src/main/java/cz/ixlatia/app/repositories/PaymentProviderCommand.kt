/*
 * Wraps the useCredits flag and order review given at construction in a PaymentRequest. It runs
 * that request on whichever OrderPaymentProvider is passed in and returns the provider's result.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import cz.ixlatia.app.payment.OrderPaymentProvider
import cz.ixlatia.app.payment.PaymentRequest

/**
 * Runs the payment request on the given provider.
 */
class PaymentProviderCommand(
    private val useCredits: Boolean,
    private val orderReview: OrderReview
) : Function1<OrderPaymentProvider, Any?> {
    override fun invoke(provider: OrderPaymentProvider): Any? {
        return provider.execute(PaymentRequest(useCredits, orderReview))
    }
}
