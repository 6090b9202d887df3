package cz.ixlatia.app.payment

import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

/**
 * When the order submission starts, tells the provider's listeners that the payment is loading.
 */
class SubmitForwarder(private val provider: OrderPaymentProvider) : Consumer<Subscription> {
    override fun accept(subscription: Subscription) {
        provider.resultSubject.onNext(PaymentState.Loading)
    }
}
