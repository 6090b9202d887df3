/*
 * Passes a payment state event, if not already handled, to a PaymentStatusHandler built from the
 * fragment's paymentProviderController and the chosen one-click payment mode.
 */
package cz.ixlatia.app.ui.order

import app.order.options.PaymentMode
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.payment.PaymentState

class OneClickOptionHandler(val fragment: OrderReviewFragment, val oneClickOption: PaymentMode) : (ConsumableEvent<PaymentState>) -> Unit {

    override fun invoke(event: ConsumableEvent<PaymentState>) {
        event.handleIfNotHandled(PaymentStatusHandler(fragment.paymentProviderController, oneClickOption))
    }
}
