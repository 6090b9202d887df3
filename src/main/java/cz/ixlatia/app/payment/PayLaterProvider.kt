/*
 * Pays later by running only the shared submit flow and mapping its result to a final state.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.api.OrderReviewService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import app.checkout.model.SubmitResult

class PayLaterProvider(orderReviewApi: OrderReviewService) :
    OrderPaymentProvider(orderReviewApi, BehaviorSubject.create()) {

    override fun execute(request: PaymentRequest): Flowable<PaymentState> {
        this.request = request
        // Subscribed here so the submit starts at once; callers read states from resultSubject.
        buildSubmitFlow().subscribe()
        return resultSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Only complete and error results are mapped; any other type becomes a Generic failure and is
     * recorded to Crashlytics.
     */
    override fun mapSubmitResult(submitResult: SubmitResult): PaymentState =
        when (submitResult) {
            is SubmitResult.CompleteSubmitResult -> PaymentState.Success(submitResult)
            is SubmitResult.ErrorSubmitResult -> PaymentState.PaymentFailure.Server(
                submitResult.message,
                submitResult.orderReview
            )

            else -> errorResult("Unsupported submit result for PayLaterProvider")
        }
}
