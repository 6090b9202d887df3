/*
 * Starts a payment update when an order review's payment section is present; otherwise it emits a
 * single error resource.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import app.checkout.model.PaymentSection
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import app.order.options.Payment

internal class OrderPaymentUpdateOptionalMapper(
    private val updatedPayment: Payment,
    private val printDeliveryNote: Boolean,
    private val repository: OrderReviewRepository
) : (Optional<PaymentSection>) -> Flowable<out Resource<*>> {
    override fun invoke(optional: Optional<PaymentSection>): Flowable<out Resource<*>> {
        // The section is handed to UpdatePaymentInfoFlow through peek. When that yields null, a
        // one-item Flowable holding an error with the message below is returned instead.
        return optional
            .peek(UpdatePaymentInfoFlow(updatedPayment, printDeliveryNote, repository))
            ?: Flowable.just(Resource.Error<Any?>(ErrorSource.THROWABLE, "OrderReview not available"))
    }
}
