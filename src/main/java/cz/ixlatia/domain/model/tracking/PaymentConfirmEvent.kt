/*
 * Reports an order confirmation message at ERROR level, which the server receives as
 * payment_submit_order.
 */
package cz.ixlatia.domain.model.tracking

class PaymentConfirmEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.ERROR,
    event = KibanaEvent.PAYMENT_CONFIRM_ORDER,
    data = message
)
