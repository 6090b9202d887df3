/*
 * Ends the provider's delegate-result subscriptions once an event carries a PaymentError or
 * Success by clearing its disposables, while any other state leaves them running.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.common.ConsumableEvent

internal class CancelResultCheck(
    private val welvavioProvider: AdyenDropInPaymentProvider
) : Function1<ConsumableEvent<*>, Unit> {

    override fun invoke(it: ConsumableEvent<*>) {
        val value = it.what
        if (value is PaymentState.PaymentError || value is PaymentState.Success<*>) {
            welvavioProvider.disposables.clear()
        }
    }
}
