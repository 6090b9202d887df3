/*
 * Reports a payment error message at ERROR level under PAYMENT_ERROR.
 */
package cz.ixlatia.domain.model.tracking

class PaymentErrorEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.ERROR,
    event = KibanaEvent.PAYMENT_ERROR,
    data = message
)
