package cz.ixlatia.app.payment

import cz.ixlatia.api.OrderReviewService
import app.checkout.model.SubmitResult

/**
 * Never submits an order. execute returns NotSupportedMethodError, and every submit result maps to
 * UnknownError.
 */
class UnsupportedPaymentProvider(orderReviewApi: OrderReviewService) : OrderPaymentProvider(
    orderReviewApi,
    io.reactivex.subjects.a_2.y<PaymentState>(PaymentState.PaymentError.UnknownError("Not supported payment method")),
    4
) {

    override fun execute(request: PaymentRequest): `is`.e_2<PaymentState> {
        return `is`.e_2.k<PaymentState>(PaymentState.PaymentError.NotSupportedMethodError())
    }

    override fun mapSubmitResult(submitResult: SubmitResult): PaymentState {
        return PaymentState.PaymentError.UnknownError("Not supported payment method")
    }
}
