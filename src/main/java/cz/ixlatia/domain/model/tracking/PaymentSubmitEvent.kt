/*
 * Reports an order submit message at ERROR level under PAYMENT_SUBMIT_ORDER.
 */
package cz.ixlatia.domain.model.tracking

class PaymentSubmitEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.ERROR,
    event = KibanaEvent.PAYMENT_SUBMIT_ORDER,
    data = message
)
