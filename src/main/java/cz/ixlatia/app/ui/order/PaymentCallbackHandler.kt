/*
 * Turns acceptance, rejection and error callbacks from a payment check into Welvavio result
 * objects for the view model's order repository. Acceptance and rejection go through
 * dispatchPaymentEvent, while an error goes straight to the repository's paymentHandler. One
 * handled flag is shared by all three callbacks, so whichever arrives first decides the outcome.
 */
package cz.ixlatia.app.ui.order

import cz.ixlatia.app.payment.RejectReason
import cz.ixlatia.app.payment.WelvavioErrorResult
import cz.ixlatia.app.payment.WelvavioRejectedResult
import cz.ixlatia.app.payment.WelvavioSuccessResult
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import app.core.CheckListener

/**
 * Forwards payment results to the view model once; later callbacks are ignored.
 */
class PaymentCallbackHandler(vm: OrderReviewViewModel) : CheckListener {

    var handled = false
    val viewModel: OrderReviewViewModel = vm

    override fun onAccepted(transactionId: String) {
        if (handled) return
        // The flag is set before dispatching, so a callback raised during dispatch is dropped as
        // well.
        handled = true
        val result = WelvavioSuccessResult(transactionId)
        viewModel.orderRepository.dispatchPaymentEvent(result)
    }

    override fun onRejected(transactionId: String, reason: String) {
        if (handled) return
        handled = true
        val result = WelvavioRejectedResult(RejectReason(transactionId, reason))
        viewModel.orderRepository.dispatchPaymentEvent(result)
    }

    override fun onError(errorMessage: String) {
        if (handled) return
        handled = true
        val result = WelvavioErrorResult(errorMessage)
        val resultCallback = viewModel.orderRepository.paymentHandler
        // With no paymentHandler the error is dropped, yet handled stays true, so no later
        // callback can report it.
        if (resultCallback != null) {
            resultCallback.handleAction(result)
        }
    }
}
