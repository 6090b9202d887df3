/*
 * Hands each event to a StepResultEmitter through handleIfNotHandled, so the state reaches the
 * provider's resultSubject.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.common.ConsumableEvent

class ConsumerForwarder(val provider: AdyenPaymentProvider) : (ConsumableEvent<out PaymentState>) -> Unit {
    override fun invoke(event: ConsumableEvent<out PaymentState>) {
        event.handleIfNotHandled(StepResultEmitter(provider))
    }
}
