package cz.ixlatia.app.payment

import cz.ixlatia.common.ConsumableEvent

internal class ListenerRegistrar(
    private val welvavioProvider: AdyenDropInPaymentProvider
) : Function1<ConsumableEvent<*>, Unit> {

    /**
     * Hands the event to a SubjectForwarder for welvavioProvider unless it was already handled.
     */
    override fun invoke(it: ConsumableEvent<*>) {
        it.handleIfNotHandled { state -> SubjectForwarder(welvavioProvider)(state as PaymentState) }
    }
}
