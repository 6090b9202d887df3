/*
 * Passes each PaymentState to the provider's resultSubject through its f method.
 */
package cz.ixlatia.app.payment

class ResultEmitter2(val provider: AdyenPaymentProvider) : (PaymentState) -> Unit {
    override fun invoke(state: PaymentState) {
        provider.resultSubject.f(state)
    }
}
