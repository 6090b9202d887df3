/*
 * Reports a payment failure message at ERROR level under PAYMENT_FAILURE.
 */
package cz.ixlatia.domain.model.tracking

class PaymentFailureEvent(
    message: String
) : CheckoutEventData(
    level = KibanaLevel.ERROR,
    event = KibanaEvent.PAYMENT_FAILURE,
    data = message
)
