package cz.ixlatia.app.repositories

import app.checkout.model.SubmitResult
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable

class PaymentStatusHandler(private val repository: OrderReviewRepository) : (PaymentState) -> Flowable<*> {
    override fun invoke(paymentStatus: PaymentState): Flowable<*> {
        // Only a success carrying a CompleteSubmitResult fetches the order summary; any other
        // state is re-emitted unchanged.
        return if (paymentStatus is PaymentState.Success<*> && paymentStatus.data is SubmitResult.CompleteSubmitResult) {
            val submitResult = paymentStatus.data as SubmitResult.CompleteSubmitResult
            val orderSuccessData = submitResult.orderSuccessData
            // The summary request uses the submitted order's id, hash and sub-order flag.
            val orderSummary = repository.api.getOrderSummary(orderSuccessData.orderId, orderSuccessData.hash, orderSuccessData.isSubOrder).toFlowable()
            val resources = orderSummary.map { ResponseResourceMapper(it) as Resource<*> }
            // A summary the mapper can't make (no country code) falls back as a failure does.
            val statuses = resources.map<PaymentState> { OrderSummaryResultMapper(repository, paymentStatus)(it)!! }
            // Tracking and the session refresh run as a side effect on each emitted status.
            val tracked = statuses.doOnNext { OrderTrackingHandler(repository)(it as PaymentState.Success<*>) }
            // On failure fall back to a summary holding only the submitted order id
            tracked.onErrorReturn { OrderSummaryStatusFallback(submitResult)(it) }
        } else Flowable.just(paymentStatus)
    }

}
