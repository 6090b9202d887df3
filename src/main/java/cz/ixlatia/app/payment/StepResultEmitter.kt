/*
 * Forwards a step's PaymentState to the provider's resultSubject via f; ConsumerForwarder uses it.
 */
package cz.ixlatia.app.payment

class StepResultEmitter(val provider: AdyenPaymentProvider) : (PaymentState) -> Unit {
    override fun invoke(state: PaymentState) {
        provider.resultSubject.f(state)
    }
}
