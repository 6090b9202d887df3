package cz.ixlatia.app.payment

/**
 * Accepts every org.reactivestreams.Subscription value and takes no action on it.
 */
internal class OrderReviewNoOpListener(
    private val orderPaymentProvider: OrderPaymentProvider
) : Function1<org.reactivestreams.Subscription, Unit> {
    override fun invoke(input: org.reactivestreams.Subscription) {
        // The received value is intentionally ignored
    }
}
