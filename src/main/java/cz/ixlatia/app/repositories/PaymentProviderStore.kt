/*
 * Assigns the given payment provider to the repository's paymentHandler property when invoked.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.payment.OrderPaymentProvider

class PaymentProviderStore(
    private val orderReviewRepository: OrderReviewRepository
) : Function1<OrderPaymentProvider, Unit> {

    override fun invoke(provider: OrderPaymentProvider) {
        orderReviewRepository.paymentHandler = provider
    }
}
