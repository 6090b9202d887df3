/*
 * A payment-state handler that ignores every state it is given.
 */
package cz.ixlatia.app.adyen

import cz.ixlatia.app.payment.PaymentState

object NoopPaymentStateHandler : (PaymentState) -> Unit {
    override operator fun invoke(state: PaymentState) {}
}
