package cz.ixlatia.app.repositories

import app.checkout.model.SubmitResult
import cz.ixlatia.api.IndexedMapper
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.app.payment.PaymentState
import io.reactivex.Flowable

class PaymentStatusHandler(private val repository: OrderReviewRepository) : (PaymentState) -> Flowable<*> {
    override fun invoke(paymentStatus: PaymentState): Flowable<*> {
        // Only a success carrying a CompleteSubmitResult fetches the order summary; any other
        // state is re-emitted unchanged.
        return if (paymentStatus is PaymentState.Success<*> && paymentStatus.data is SubmitResult.CompleteSubmitResult) {
            val submitResult = paymentStatus.data as SubmitResult.CompleteSubmitResult
            val orderSuccessData = submitResult.orderSuccessData
            // The summary request uses the submitted order's id, hash and sub-order flag.
            val orderSummary = repository.api.orderSummary(orderSuccessData.orderId, orderSuccessData.hash, orderSuccessData.isSubOrder).k()
            val resources = orderSummary.map(
                androidx.media3.exoplayer.w_2(ResponseResourceMapper, 4)
            )
            val statuses = resources.map(
                IndexedMapper(4, OrderSummaryResultMapper(repository, paymentStatus))
            )
            // Tracking and the session refresh run as a side effect on each emitted status.
            val tracked = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                statuses,
                MultiInterfaceDispatcher(3, OrderTrackingHandler(repository)),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            // On failure fall back to a summary holding only the submitted order id
            tracked.onErrorReturn(
                MultiInterfaceDispatcher(6, OrderSummaryStatusFallback(submitResult))
            )
        } else Flowable.just(paymentStatus)
    }

}
