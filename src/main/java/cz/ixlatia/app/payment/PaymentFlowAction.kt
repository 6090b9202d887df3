package cz.ixlatia.app.payment

import io.reactivex.functions.Action

/**
 * The wallet provider's cancel and completion hooks on its payment flows (kind 0: the config
 * flow, kind 1: the confirmation). As the base provider's own hooks (CleanupRunnable), they do
 * nothing: the flows' states have reached the result subject already.
 */
class PaymentFlowAction(private val provider: OrderPaymentProvider, private val kind: Int) : Action {
    override fun run() {
    }
}

typealias ConfigCancelAction = PaymentFlowAction
typealias ConfigCompleteAction = PaymentFlowAction
typealias StreamCancelAction = PaymentFlowAction
typealias StreamCompleteAction = PaymentFlowAction
