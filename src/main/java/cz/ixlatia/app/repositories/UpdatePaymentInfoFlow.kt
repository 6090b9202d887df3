/*
 * Sends a payment update for an order review and turns the reply into a stream of resources. The
 * request is built from the chosen payment and the current payment section, then sent on the API's
 * scheduler. Each response is mapped to a resource, passed to OrderReviewHandler and reduced by
 * OptionalDataMapper. Failures end the stream as a single error resource, and LATEST backpressure
 * keeps only the newest item for slow consumers.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import app.checkout.model.PaymentSection
import com.google.firebase.crashlytics.FirebaseCrashlytics
import cz.ixlatia.api.OrderReviewUpdateResponseMapper
import cz.ixlatia.api.dto.request.order.OrderPaymentInfoUpdateRequestDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import app.mapping.toPaymentTypeDto
import app.order.options.Payment

internal class UpdatePaymentInfoFlow(
    private val updatedPayment: Payment,
    private val printDeliveryNote: Boolean,
    private val repository: OrderReviewRepository
) : (PaymentSection) -> Flowable<out Resource<*>> {
    override fun invoke(ps: PaymentSection): Flowable<out Resource<*>> {
        // A remembered card can only be used when one exists; otherwise the card may be remembered
        val rememberedCard = ps.rememberedCardInfo
        // Example: if a card is remembered and the payment asks both to use and to remember a
        // card, useRememberedCard is true and rememberCard is false.
        val request = OrderPaymentInfoUpdateRequestDto(
            paymentType = updatedPayment.type.toPaymentTypeDto(),
            useRememberedCard = rememberedCard != null && updatedPayment.useRememberedCard,
            rememberCard = rememberedCard == null && updatedPayment.rememberCard,
            printDeliveryNote = printDeliveryNote
        )
        return repository.api.service.updateOrderPayment("v1", request)
            .map(OrderReviewUpdateResponseMapper(repository.api))
            .subscribeOn(repository.api.scheduler)
            .toObservable()
            .doOnError {
                // This only sees failures of the request and its first mapping, and it records
                // them before onErrorReturn hides them from subscribers.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .map(ApiResponseHandler2(repository))
            .doOnNext { OrderReviewHandler(repository)(it as Resource<*>) }
            .map { OptionalDataMapper(it as Resource<Optional<*>>) }
            .onErrorReturn { ThrowableToErrorResource3(it) as Resource<Unit?> }
            .toFlowable(BackpressureStrategy.LATEST)
    }
}
