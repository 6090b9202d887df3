/*
 * Handles payment methods that have no support. Its subject starts out holding an unsupported
 * UnknownError, execute emits one NotSupportedMethodError, and every submit result maps to an
 * UnknownError.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.api.OrderReviewService
import app.checkout.model.SubmitResult

class UnsupportedPaymentProvider(orderReviewApi: OrderReviewService) : OrderPaymentProvider(
    orderReviewApi,
    io.reactivex.subjects.BehaviorSubject.createDefault<PaymentState>(PaymentState.PaymentError.UnknownError("Not supported payment method"))
) {

    /**
     * Emits one state and completes without storing the request or touching the subject.
     */
    override fun execute(request: PaymentRequest): io.reactivex.Flowable<PaymentState> {
        return io.reactivex.Flowable.just<PaymentState>(PaymentState.PaymentError.NotSupportedMethodError())
    }

    override fun mapSubmitResult(submitResult: SubmitResult): PaymentState {
        return PaymentState.PaymentError.UnknownError("Not supported payment method")
    }
}
