/*
 * Chooses a payment provider for an order review and runs the payment through it as a Flowable.
 * The agreements are stored on the review first, and then the selected payment method type picks
 * the provider. A missing section or type falls back to UnsupportedPaymentProvider. The provider
 * is reported to PaymentProviderListener and executed by PaymentProviderCommand with the credits
 * flag and the review. Each resulting state then passes through PaymentEventHandler, and an
 * upstream error is turned into an unknown payment error by PaymentErrorMapper.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import app.checkout.model.PaymentMethodInfoWrapper
import app.checkout.model.PaymentMethodType
import app.order.options.PaymentMode
import cz.ixlatia.app.payment.OneClickAdyenProvider
import cz.ixlatia.app.payment.OrderPaymentProvider
import cz.ixlatia.app.payment.PayLaterProvider
import cz.ixlatia.app.payment.AdyenDropInPaymentProvider
import cz.ixlatia.app.payment.WelvavioWalletPaymentProvider
import cz.ixlatia.app.payment.UnsupportedPaymentProvider
import cz.ixlatia.domain.model.order.Agreements
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import kotlin.jvm.internal.Lambda

class PaymentMethodSelector(
    private val agreements: Agreements,
    private val repository: OrderReviewRepository,
    private val paymentOption: PaymentMode,
    private val lastPaymentMethod: PaymentMethodInfoWrapper?,
    private val useCredits: Boolean
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as OrderReview
        // This changes the passed review itself, so the command below sees the agreements.
        it.agreementSection = agreements

        val paymentMethodType = it.paymentSection
            ?.selectedMethodType

        val provider: OrderPaymentProvider = paymentMethodType?.let { type ->
            when (type) {
                // The pay-later types need only the API.
                PaymentMethodType.BILL,
                PaymentMethodType.CARD_ON_PLACE,
                PaymentMethodType.CASH -> PayLaterProvider(repository.api)

                PaymentMethodType.WELVAVIO -> WelvavioWalletPaymentProvider(
                    repository.api,
                    repository.configRepository
                )

                // For ADYEN, one-click needs the last used payment method; without one, the
                // provider is unsupported. Every other mode uses AdyenDropInPaymentProvider.
                PaymentMethodType.ADYEN -> when (paymentOption) {
                    PaymentMode.ONE_CLICK_CARD -> lastPaymentMethod?.let {
                        OneClickAdyenProvider(repository.api, it)
                    } ?: UnsupportedPaymentProvider(repository.api)

                    else -> AdyenDropInPaymentProvider(repository.api)
                }

                PaymentMethodType.UNKNOWN -> UnsupportedPaymentProvider(repository.api)
                else -> UnsupportedPaymentProvider(repository.api)
            }
        } ?: UnsupportedPaymentProvider(repository.api)

        // onErrorReturn completes the stream after the error state, so no further states follow a
        // failure.
        return Flowable.just(provider)
            .doOnNext(PaymentProviderListener(repository))
            .flatMap { selected -> PaymentProviderCommand(useCredits, it).invoke(selected) as Publisher<Any?> }
            .doOnNext(PaymentEventHandler(repository))
            .onErrorReturn(PaymentErrorMapper())
    }
}
