package cz.ixlatia.app.repositories

import app.checkout.model.SubmitResult
import cz.ixlatia.api.IndexedMapper
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.app.payment.PaymentState
import `is`.e_2

class PaymentStatusHandler(private val repository: OrderReviewRepository) : (PaymentState) -> e_2<*> {
    override fun invoke(paymentStatus: PaymentState): e_2<*> {
        // Only a success carrying a CompleteSubmitResult fetches the order summary; any other
        // state is re-emitted unchanged.
        return if (paymentStatus is PaymentState.Success<*> && paymentStatus.data is SubmitResult.CompleteSubmitResult) {
            val submitResult = paymentStatus.data as SubmitResult.CompleteSubmitResult
            val orderSuccessData = submitResult.orderSuccessData
            // The summary request uses the submitted order's id, hash and sub-order flag.
            val orderSummary = repository.api.orderSummary(orderSuccessData.orderId, orderSuccessData.hash, orderSuccessData.isSubOrder).k()
            val resources = io.reactivex.internal.operators.flowable.w_2(
                orderSummary,
                androidx.media3.exoplayer.w_2(ResponseResourceMapper, 4)
            )
            val statuses = io.reactivex.internal.operators.flowable.w_2(
                resources,
                IndexedMapper(4, OrderSummaryResultMapper(repository, paymentStatus))
            )
            // Tracking and the session refresh run as a side effect on each emitted status.
            val tracked = io.reactivex.internal.operators.flowable.h_2(
                statuses,
                MultiInterfaceDispatcher(3, OrderTrackingHandler(repository)),
                ps.a_2.d,
                ps.a_2.c
            )
            // On failure fall back to a summary holding only the submitted order id
            io.reactivex.internal.operators.flowable.c0_2(
                tracked,
                MultiInterfaceDispatcher(6, OrderSummaryStatusFallback(submitResult))
            )
        } else e_2.k(paymentStatus)
    }

}
