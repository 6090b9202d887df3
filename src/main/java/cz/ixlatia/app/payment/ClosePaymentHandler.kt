package cz.ixlatia.app.payment

import cz.ixlatia.common.ConsumableEvent

/**
 * Reads event.value directly rather than through handleIfNotHandled. Failures, ActionRequired and
 * Idle leave adyenStateLazy untouched.
 */
class ClosePaymentHandler(val provider: AdyenPaymentProvider) : (ConsumableEvent<out PaymentState>) -> Unit {
    override fun invoke(event: ConsumableEvent<out PaymentState>) {
        val state: PaymentState? = event.value
        // Errors and successes end the payment, so the held state is reset.
        if (state is PaymentState.PaymentError || state is PaymentState.Success<*>) {
            provider.adyenStateLazy.reset()
        }
    }
}
