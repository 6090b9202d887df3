package cz.ixlatia.app.payment

/**
 * Pushes each state into the Welvavio provider's resultSubject for its callers.
 */
internal class SubjectForwarder(val provider: AdyenDropInPaymentProvider) : (PaymentState) -> Unit {
    override fun invoke(state: PaymentState) {
        provider.resultSubject.onNext(state)
    }
}
