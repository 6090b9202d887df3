/*
 * Pushes each payment state it receives into the provider's shared resultSubject.
 */
package cz.ixlatia.app.payment

internal class ResultEmitter(
    private val orderPaymentProvider: OrderPaymentProvider
) : Function1<PaymentState, Unit> {

    override fun invoke(it: PaymentState) {
        orderPaymentProvider.resultSubject.onNext(it)
    }
}
