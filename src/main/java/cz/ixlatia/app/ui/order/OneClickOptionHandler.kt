package cz.ixlatia.app.ui.order

import app.order.options.PaymentMode
import cz.ixlatia.common.ConsumableEvent

class OneClickOptionHandler(val fragment: OrderReviewFragment, val oneClickOption: PaymentMode) : (ConsumableEvent) -> Unit {

    override fun invoke(event: ConsumableEvent) {
        // A new PaymentStatusHandler is built for each event, bound to the oneClickOption chosen
        // when this handler was created.
        event.handleIfNotHandled(PaymentStatusHandler(fragment.paymentProviderController, oneClickOption))
    }
}
